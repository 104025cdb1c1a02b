/*
 * Serializable VPN profile that holds a name plus a username and password. Being serializable lets
 * it travel as an intent extra.
 */
package app.vpn.model;

import java.io.Serializable;

public class VpnProfile implements Serializable {

    public String name;
    /**
     * Credentials default to empty strings rather than null, so a new profile can be saved and its
     * fields joined without null text.
     */
    public String username = "";
    public String password = "";

    public VpnProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return name;
    }
}
