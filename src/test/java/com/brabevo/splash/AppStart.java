package com.brabevo.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start: its launcher activity, SplashActivity, run in its host (Robolectric). The app
 * moves on by itself; this reports the screen it reached and saves a picture of it to
 * target/start-screen.png. Not a test of its own: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The store app a device has installed, whose billing service the buy screen binds to.
        app.billing.PlayStore.install();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Thirty seconds allows for the config and profile servers answering on other threads.
        Intent next = nextScreen(30_000);
        if (next == null) throw new AssertionError("the splash screen did not move on");
        // Robolectric only records a started activity, so the screen reached is built here from
        // that intent.
        Activity reached = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Reached screen: " + reached.getClass().getSimpleName());
        screenshot(reached, "target/start-screen.png");
    }

    /**
     * Lets the app run as a device would (the host's clock and main looper, the servers' answers
     * on other threads) until it starts another screen, or the time runs out.
     */
    public static Intent nextScreen(long millis) throws InterruptedException {
        // Each pass sleeps 50 ms of real time and moves the main looper's clock 50 ms; 30 000
        // gives at most 600 passes.
        for (long waited = 0; waited < millis; waited += 50) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return null;
    }

    public static void screenshot(Activity activity, String path) throws Exception {
        // Runs pending layout and drawing work before the view is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // createBitmap refuses a zero width or height, so a view not yet laid out still gives a
        // 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
