/*
 * Runs HomeActivity under Robolectric with a signed-in user. One test walks the bottom navigation
 * through every screen. The other opens the activity twice from an invite deep link and records
 * analytics events through a shadow of FirebaseAnalytics. The @Before step seeds the preferences
 * that both tests read.
 */
package com.brabevo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ticktune.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void signedIn() {
        // The user_id value me is what the invite test later expects as the inviter.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_id", "me");
        // The profile JSON is stored as a string in preferences. The screens built by setup() read
        // it, so it has to be in place before any activity is built.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_data", "{\"uniqueId\":\"me\",\"userId\":\"1\","
                + "\"nickName\":\"Me\",\"covers\":[],\"coversMedium\":[\"\"],\"following\":10,\"fans\":3}");
    }

    /** The bottom navigation switches between the four screens. */
    @Test
    public void bottomNavigationSwitchesScreens() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The start destination must be home before any tap; otherwise the last loop step would
        // not prove a return.
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        // The list ends on home, so the loop also checks moving back to the first screen. Each
        // step checks the NavController destination and the highlighted nav item.
        int[] screens = {R.id.navigation_buy, R.id.navigation_fans, R.id.navigation_more, R.id.navigation_home};
        for (int screen : screens) {
            nav.setSelectedItemId(screen);
            // Navigation is posted to the main looper; without idling, the destination would still
            // be the old one.
            ShadowLooper.idleMainLooper();
            assertEquals(screen, navController.getCurrentDestination().getId());
            assertEquals(screen, nav.getSelectedItemId());
        }
    }

    /** An invite link carrying invitedby logs share_app, once. */
    @Test
    @Config(shadows = HomeActivityTest.LoggedEvents.class, instrumentedPackages = "com.google.firebase.analytics")
    public void inviteLinkLoggedOnce() {
        // The events list is static and outlives a single test, so it is emptied first.
        LoggedEvents.events.clear();
        String deepLink = "https://ticktune.example/?invitedby=friend";
        // The target link is URL-encoded into the link parameter of the outer URI, so invitedby
        // reaches the app only after that parameter is decoded.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://ticktune.page.link/?link=" + Uri.encode(deepLink)));
        // Two separate activities are launched from the same intent, and each is idled. A one-item
        // list at the end therefore means the second launch logged nothing.
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // The inviter value comes from the user_id seeded in @Before.
        assertEquals(List.of("share_app invitedby=friend inviter=me"), LoggedEvents.events);
        assertTrue(PrefsHelper.myPref.getBoolean("IS_DEEP_LINK", false));
    }

    /** Records the share_app events the app logs. */
    @Implements(FirebaseAnalytics.class)
    public static class LoggedEvents {
        /**
         * This list is static because Robolectric creates shadow instances itself, and the test
         * has no reference to them.
         */
        static final List<String> events = new ArrayList<>();

        /**
         * Replaces FirebaseAnalytics.logEvent for every instance while the test runs. It only
         * works because the Config lists the analytics package as instrumented, which lets
         * Robolectric shadow the class.
         */
        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Only share_app is recorded, so other analytics events the activity logs do not
            // change the expected list.
            if (name.equals("share_app")) {
                events.add(name + " invitedby=" + params.getString("invitedby") + " inviter=" + params.getString("inviter"));
            }
        }
    }
}
