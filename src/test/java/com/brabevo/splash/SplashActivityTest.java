package com.brabevo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.brabevo.home.HomeActivity;
import com.brabevo.login.LoginActivity;
import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The config rows on the Parse server reach the preferences, then the login screen opens. */
    @Test
    public void configIsStoredAndLoginOpens() throws Exception {
        String agent = "agent-" + System.nanoTime();
        ParseObject row = new ParseObject("TTConfigDB");
        row.put("key_db", "user_agent");
        row.put("key_value", agent);
        row.save();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppStart.nextScreen(20_000);

        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(agent, PrefsHelper.myPref.getString("user_agent", null));
    }

    /** A signed-in user goes straight to the home screen. */
    @Test
    public void signedInUserGoesHome() throws Exception {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_login", true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppStart.nextScreen(20_000);

        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
