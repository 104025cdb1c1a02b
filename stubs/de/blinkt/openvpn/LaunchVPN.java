// Stand-in: the OpenVPN client's launch screen, served by no registry; a VPN is a device, not rebuilt.
package de.blinkt.openvpn;

import android.app.Activity;

public class LaunchVPN extends Activity {
}
