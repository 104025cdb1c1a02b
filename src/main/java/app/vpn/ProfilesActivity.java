/*
 * Screen that lists saved VPN profiles, which the preference-backed store returns sorted by name.
 * Tapping a row starts a config download task, passing it the store, this list and the tapped
 * index.
 */
package app.vpn;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.vpn.download.ConfigDownloadTask;
import app.vpn.model.VpnProfile;
import app.vpn.store.ProfileStore;

import java.util.ArrayList;

public class ProfilesActivity extends ListActivity {

    public ProfileStore store;
    public ArrayList<VpnProfile> profiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new ProfileStore(this);
        profiles = store.getProfiles();
        // Rows show each profile's toString, which is its name.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, profiles));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // The row position indexes profiles directly, because the adapter was built over this same
        // list.
        new ConfigDownloadTask(this, store, profiles, position).execute();
    }
}
