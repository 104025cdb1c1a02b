/*
 * Fetches a text file off the main thread and uses its lines to set the credentials of one VPN
 * profile before launching it. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground reads the file line by line from a URL stored in preferences, or from the default
 * field. onPostExecute dismisses the dialog, copies the lines into the profile at position, saves
 * it through the store and starts LaunchVPN. Errors are shown as toasts posted to the main looper
 * because doInBackground runs on a worker thread.
 */
package app.vpn.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.betaiptv.betaiptviptvbox.R;

import app.vpn.store.ProfileStore;
import app.vpn.model.VpnProfile;

import de.blinkt.openvpn.LaunchVPN;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfigDownloadTask extends AsyncTask<Void, Void, List<String>> {

    public Context context;
    public ProfileStore repository;
    public int position = 0;
    public AlertDialog progressDialog;
    public ArrayList<VpnProfile> profiles;
    public final String configUrl = "http://203.0.113.10/ovpnfile.txt";
    /**
     * Lines are added to this field as they are read, and the same list is returned. Lines read
     * before a failure therefore still reach onPostExecute.
     */
    public List<String> lines = new ArrayList<>();



    public ConfigDownloadTask(Context context, ProfileStore repository, ArrayList<VpnProfile> profiles, int position) {
        this.context = context;
        this.repository = repository;
        this.profiles = profiles;
        this.position = position;
    }

    @Override
    public List<String> doInBackground(Void... voids) {

        try {
            // A value saved under the "configUrl" preference overrides the default URL. Connecting
            // and reading each time out after 30 seconds.
            HttpURLConnection con = (HttpURLConnection) new URL(context.getSharedPreferences("configUrl", Context.MODE_PRIVATE).getString("configUrl", configUrl)).openConnection();
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String line;

            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
        } catch (MalformedURLException e) {
            Log.e("msz", String.valueOf(e.getMessage()));
            // Toasts must be shown on the main thread, so they are posted through a Handler bound
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Url not found", Toast.LENGTH_SHORT).show());

        } catch (Exception e) {
            Log.e("msz", String.valueOf(e.getMessage()));
            // Uses the exception's toString when its message is null.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, Objects.toString(e.getMessage(), e.toString()), Toast.LENGTH_LONG).show());
        }

        return lines;
    }

    @Override
    public void onPostExecute(List<String> result) {
        super.onPostExecute(result);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // At least three lines are required: the first is the username and the third the password,
        // while the second is ignored. A failed download that returned an empty list saves nothing
        // and launches nothing.
        if (result != null && result.size() > 2) {
            VpnProfile profile = profiles.get(position);
            profile.setUsername(result.get(0));
            profile.setPassword(result.get(2));
            repository.updateProfile(profile);

            Intent intent = new Intent(context, LaunchVPN.class);
            intent.putExtra("vpnProfile", profile);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        dialogBuilder.setView(view);
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        dialogBuilder.setCancelable(false);
        progressDialog = dialogBuilder.create();
        progressDialog.show();
    }
}
