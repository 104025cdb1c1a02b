/*
 * Test helpers: a local HTTP server that answers every path with fixed bytes, its base URL, and a
 * polling wait that also runs the Robolectric main looper.
 */
package app;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public final class TestSupport {

    public static HttpServer serve(byte[] body) throws Exception {
        // Port 0 makes the OS pick a free port, which url then reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void await(BooleanSupplier done) throws Exception {
        // Polls at most 200 times with 50 ms sleeps, then returns without failing, so callers must
        // assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Running queued main-looper tasks lets callbacks posted to the main thread fire
            // during the wait.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }
}
