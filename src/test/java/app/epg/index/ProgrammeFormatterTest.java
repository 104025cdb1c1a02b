/*
 * Robolectric tests for programme display helpers. They format a fixed instant in UTC, first with
 * the default pattern and then with one stored in a preference. They also load an image through
 * Picasso, once from a local HTTP server and once with an empty URL, which must still deliver a
 * bitmap.
 */
package app.epg.index;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.TestSupport;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeFormatterTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatsDateAndTime() {
        // Both the JDK and Joda default zones are pinned, so the instant formats the same on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateTimeZone.setDefault(DateTimeZone.UTC);
        long time = 1700000000000L; // Tue 14 Nov 2023 22:13:20 UTC

        assertEquals("Tue 14/11", ProgrammeFormatter.formatShortDate(time));
        assertEquals("22:13", ProgrammeFormatter.formatTime(context, time));
        // Storing hh:mm a under timeFormat switches to a 12-hour clock, so 22:13 becomes 10:13 PM.
        // commit writes synchronously, so the next call sees the new pattern.
        context.getSharedPreferences("timeFormat", Context.MODE_PRIVATE).edit().putString("timeFormat", "hh:mm a").commit();
        assertEquals("10:13 PM", ProgrammeFormatter.formatTime(context, time));
    }

    @Test
    public void loadsImageFromUrlAndBundledLogo() throws Exception {
        // The PNG is read from the resource folder; the path is relative to the directory the
        // tests run from.
        HttpServer server = TestSupport.serve(Files.readAllBytes(Paths.get("src/main/res/drawable/logo_white.png")));
        List<Bitmap> loaded = new ArrayList<>();
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                loaded.add(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {}

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {}
        };

        // Requests 16 by 16 pixels; the width check below shows the served image was resized to
        // that.
        ProgrammeFormatter.loadImage(context, TestSupport.url(server), 16, 16, target);
        // Picasso delivers to the target on the main thread, and await runs that thread's looper.
        TestSupport.await(() -> loaded.size() == 1);
        // The server is stopped before asserting, so it is shut down even if the assertion fails.
        server.stop(0);
        assertEquals(16, loaded.get(0).getWidth());

        ProgrammeFormatter.loadImage(context, "", 16, 16, target);
        TestSupport.await(() -> loaded.size() == 2);
        // await does not fail on timeout, so this assertion is what catches a second load that
        // never arrived.
        assertEquals(2, loaded.size());
    }
}
