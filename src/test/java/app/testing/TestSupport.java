package app.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting on the app, and giving the profile stand-in its data. */
public final class TestSupport {

    public static final String PROFILE_SERVER = "http://127.0.0.1:8089/";

    /**
     * Lets the main looper and the servers' answers run, 50 ms a try, until the condition holds
     * or the tries run out; tells which.
     */
    public static boolean waitFor(int tries, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the first sleep, so one that already holds returns
        // without idling. With 0 tries the method only reports the condition.
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This checks again after the last idle, so the final try counts. For example, 60 tries is
        // about 3 s of sleeping.
        return condition.getAsBoolean();
    }

    /** POSTs JSON to the profile stand-in, e.g. "profiles" or "profiles/{name}/follow". */
    public static void postProfile(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PROFILE_SERVER + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer fails the test here, not later as a wait that runs out.
        assertEquals(200, connection.getResponseCode());
    }
}
