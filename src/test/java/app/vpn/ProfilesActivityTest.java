/*
 * Robolectric tests for tapping a saved VPN profile. A config file served over local HTTP supplies
 * credentials, which should be saved and passed to the VPN launch screen. A string that is not a
 * URL, or a file without a comment line, should start nothing.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.TestSupport;
import app.vpn.model.VpnProfile;
import app.vpn.store.ProfileStore;

import com.sun.net.httpserver.HttpServer;

import de.blinkt.openvpn.LaunchVPN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilesActivityTest {

    Context context = RuntimeEnvironment.getApplication();

    // Opens the list of two saved profiles with the config URL set, taps the second row
    Intent tapSecondProfile(String configUrl) throws Exception {
        // Both profiles start with empty credentials, and the store sorts by name, so second is
        // row 1.
        ProfileStore store = new ProfileStore(context);
        store.updateProfile(new VpnProfile("first"));
        store.updateProfile(new VpnProfile("second"));
        // The config URL goes into its own preferences file named configUrl, where the download is
        // expected to find it.
        context.getSharedPreferences("configUrl", Context.MODE_PRIVATE).edit().putString("configUrl", configUrl).commit();

        ProfilesActivity activity = Robolectric.setupActivity(ProfilesActivity.class);
        activity.getListView().performItemClick(null, 1, 1);
        // Waits until the latest dialog shown after the tap is no longer showing, which marks the
        // download as finished.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Gives null when nothing was started, which the failure test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    Intent tapServing(String file) throws Exception {
        HttpServer server = TestSupport.serve(file.getBytes());
        Intent started = tapSecondProfile(TestSupport.url(server));
        // Stopped only after the tap completes, because the download reads from this server during
        // tapSecondProfile.
        server.stop(0);
        return started;
    }

    @Test
    public void tapStartsVpnWithDownloadedCredentials() throws Exception {
        // The line starting with # is expected to be skipped, leaving user as the username and
        // secret as the password.
        Intent started = tapServing("user\n# comment\nsecret\n");

        assertEquals(LaunchVPN.class.getName(), started.getComponent().getClassName());
        VpnProfile profile = (VpnProfile) started.getSerializableExtra("vpnProfile");
        assertEquals("second", profile.getName());
        assertEquals("user", profile.getUsername());
        assertEquals("secret", profile.getPassword());

        // Row 1 is second again, so the downloaded credentials must have been written back to the
        // store.
        VpnProfile saved = new ProfileStore(context).getProfiles().get(1);
        assertEquals("user", saved.getUsername());
        assertEquals("secret", saved.getPassword());
    }

    @Test
    public void badUrlOrShortFileStartsNothing() throws Exception {
        // A string that is not a URL should start nothing and show the Url not found toast.
        assertNull(tapSecondProfile("not a url"));
        assertEquals("Url not found", ShadowToast.getTextOfLatestToast());

        // The same credentials without the comment line must start nothing.
        assertNull(tapServing("user\nsecret\n"));
    }
}
