/*
 * Persists VPN profiles in a private shared-preferences file named profiles, with one key per
 * profile name. Each value is the username and password joined by a newline, and getProfiles
 * rebuilds every profile from those entries in name order.
 */
package app.vpn.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.vpn.model.VpnProfile;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ProfileStore {

    public SharedPreferences prefs;

    public ProfileStore(Context context) {
        prefs = context.getSharedPreferences("profiles", Context.MODE_PRIVATE);
    }

    public void updateProfile(VpnProfile profile) {
        // Saving under an existing name replaces its credentials. apply writes in the background,
        // but later reads in this process see the change.
        prefs.edit().putString(profile.getName(), profile.getUsername() + "\n" + profile.getPassword()).apply();
    }

    public ArrayList<VpnProfile> getProfiles() {
        ArrayList<VpnProfile> profiles = new ArrayList<>();

        // Copying into a TreeMap sorts profiles by key, so first comes before second and list
        // positions stay stable.
        for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
            // A limit of 2 splits only at the first newline, so a password that contains newlines
            // stays whole.
            String[] credentials = ((String) entry.getValue()).split("\n", 2);
            VpnProfile profile = new VpnProfile(entry.getKey());
            profile.setUsername(credentials[0]);
            profile.setPassword(credentials[1]);
            profiles.add(profile);
        }
        return profiles;
    }
}
