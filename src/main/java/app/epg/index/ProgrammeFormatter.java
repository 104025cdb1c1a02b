/*
 * Static helpers for programme display: short date text, user-chosen time text, and image loading
 * through one shared Picasso instance. formatTime reads the time pattern from preferences on every
 * call and leaves the context, preferences and formatter in static fields. loadImage calls
 * initPicasso first, so the Picasso instance is built lazily on first use.
 */
package app.epg.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.betaiptv.betaiptviptvbox.R;

import app.core.util.Constants;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.LocalDate;

public class ProgrammeFormatter {

    public static Context appContext;
    public static SimpleDateFormat timeFormatter;
    public static SharedPreferences prefs;
    public static Picasso picasso;

    public static String formatShortDate(long timestamp) {

        LocalDate date = new LocalDate(timestamp);

        // The day comes before the month, with no zero padding, and the weekday name follows the
        // default locale. For example, a timestamp on Tuesday 5 March gives "Tue 5/3" in an
        // English locale.
        return date.dayOfWeek().getAsShortText() + " " + date.getDayOfMonth() + "/" + date.getMonthOfYear();
    }


    public static String formatTime(Context appContext, long timestamp) {
        ProgrammeFormatter.appContext = appContext;
        prefs = appContext.getSharedPreferences("timeFormat", Context.MODE_PRIVATE);
        String timeFormat = prefs.getString("timeFormat", Constants.DEFAULT_TIME_FORMAT);
        // Locale.US keeps locale-dependent pattern output, such as AM/PM markers, in English
        // whatever the device locale.
        timeFormatter  = new SimpleDateFormat(timeFormat, Locale.US);
        return timeFormatter.format(timestamp);
    }

    public static void initPicasso(Context activity) {

        // The instance is built only once, so this downloader and failure listener apply to every
        // later load.
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(activity)
                    .downloader(new OkHttpDownloader(new OkHttpClient()))
                    .listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                            Log.e("EPGUtil", e.getMessage());
                        }
                    });

            picasso = builder.build();
        }
    }

    public static void loadImage(Context appCtx, String url, int width, int height, Target target) {
        ProgrammeFormatter.initPicasso(appCtx);

        // Fall back to the bundled logo when no url is given
        (url != null && !url.equals("")
                ? picasso.load(url).resize(width, height).centerInside()
                : picasso.load(R.drawable.logo_white)).into(target);
    }

}
