/*
 * Runs SplashActivity in Robolectric and uses AppStart.nextScreen to wait until it starts the next
 * screen. It checks where the splash goes in three cases: with the Parse config rows reachable,
 * offline, and with a stored login. The first test edits the live TTConfigDB user_agent row on the
 * Parse server and restores the old value in finally. That test needs the seeded row to exist, and
 * each run leaves the row as it found it.
 */
package com.brabevo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brabevo.home.HomeActivity;
import com.brabevo.login.LoginActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The config rows on the Parse server reach the preferences, then the login screen opens. */
    @Test
    public void configIsStoredAndLoginOpens() throws Exception {
        // nanoTime makes a value no earlier run left on the server, so a match proves this run's
        // splash stored it.
        String agent = "agent-" + System.nanoTime();
        // The seeded user_agent row takes the test's value and gets its own back afterwards.
        ParseObject row = ParseQuery.getQuery("TTConfigDB").whereEqualTo("key_db", "user_agent").getFirst();
        String found = row.getString("key_value");
        row.put("key_value", agent);
        row.save();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // nextScreen polls for up to 20_000 ms and returns null if nothing was started by
            // then, which assertNotNull reports.
            Intent next = AppStart.nextScreen(20_000);

            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The splash writes to PrefsHelper.myPref, so the row's value must show up there.
            assertEquals(agent, PrefsHelper.myPref.getString("user_agent", null));
        } finally {
            row.put("key_value", found);
            row.save();
        }
    }

    /** Offline, the splash says so and still moves on. */
    @Test
    public void offlineShowsToastAndMovesOn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppStart.nextScreen(20_000);

        // The toast is the only sign of being offline; the splash still goes on to login rather
        // than stopping.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A signed-in user goes straight to the home screen. */
    @Test
    public void signedInUserGoesHome() throws Exception {
        // The flag is written before the splash is built, so it is already stored when the splash
        // decides where to go.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_login", true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppStart.nextScreen(20_000);

        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
