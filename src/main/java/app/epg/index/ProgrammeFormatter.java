package app.epg.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.betaiptv.betaiptviptvbox.R;

import app.core.util.Constants;

import d.l.a.q;
import d.l.b.c0;
import d.l.b.s;
import d.l.b.t;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.LocalDate;

public class ProgrammeFormatter {

    public static Context appContext;
    public static SimpleDateFormat timeFormatter;
    public static SharedPreferences prefs;
    public static t picasso;

    public static String formatShortDate(long timestamp) {

        LocalDate date = new LocalDate(timestamp);

        return date.dayOfWeek().getAsShortText() + " " + date.getDayOfMonth() + "/" + date.getMonthOfYear();
    }


    public static String formatTime(Context appContext, long timestamp) {
        ProgrammeFormatter.appContext = appContext;
        prefs = appContext.getSharedPreferences("timeFormat", Context.MODE_PRIVATE);
        String timeFormat = prefs.getString("timeFormat", Constants.DEFAULT_TIME_FORMAT);
        timeFormatter  = new SimpleDateFormat(timeFormat, Locale.US);
        return timeFormatter.format(timestamp);
    }

    public static void initPicasso(Context activity) {

        if (picasso == null) {
            t.b_2 builder = new t.b_2(activity)
                    .b(new s(new q()))
                    .c(new t.d_2() {
                        @Override
                        public void a(t picasso, Uri uri, Exception e) {
                            Log.e("EPGUtil", e.getMessage());
                        }
                    });

            picasso = builder.a();
        }
    }

    public static void loadImage(Context appCtx, String url, int width, int height, c0 target) {
        ProgrammeFormatter.initPicasso(appCtx);

        // Fall back to the bundled logo when no url is given
        (url != null && !url.equals("")
                ? picasso.l(url).k(width, height).b()
                : picasso.j(R.drawable.logo_white)).i(target);
    }

}
