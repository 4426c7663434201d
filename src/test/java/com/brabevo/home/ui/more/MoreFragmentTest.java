/*
 * Covers the more screen's video, rating, share, contact and logout buttons. @Before seeds a
 * signed-in session, opens the screen through the bottom navigation, and clears the
 * started-activity queue. After that, each started intent a test reads comes from its own tap. The
 * tests check the star balance and flags in PrefsHelper.myPref, the latest dialog's message, and
 * the started intents. The rating tests also move the fragment's stored start time to stand for
 * time spent in the store.
 */
package com.brabevo.home.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.brabevo.home.HomeActivity;
import com.brabevo.login.LoginActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ticktune.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.PrefsHelper;

/** The more screen's five buttons, opened from the home screen's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private ActivityController<HomeActivity> controller;
    private MoreFragment fragment;

    @Before
    public void openMoreScreen() {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_login", true);
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_id", "me");
        // A skip list is stored so the logout test can show that logging out removes it.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_skip_ids", "[\"a\"]");
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_data", "{\"userId\":\"1\",\"uniqueId\":\"me\"}");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        fragment = (MoreFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Without this, intents started while the activity was being built would be returned by
        // nextStarted().
        shadowOf(controller.get()).clearNextStartedActivities();
    }

    /** The loaded rewarded video plays and its reward adds 5 stars. */
    @Test
    public void videoRewardAddsStars() {
        fragment.binding.videoButton.performClick();
        ShadowLooper.idleMainLooper();
        // The reward adds 5 to a balance of 0.
        assertEquals(5, PrefsHelper.myPref.getInt("user_stars", 0));
        assertEquals(fragment.getString(R.string.msg_earn_video_coin), dialogMessage());
    }

    /** Leaving the screen lets the shared rewarded video go of the fragment. */
    @Test
    public void leavingMoreReleasesRewardedVideo() {
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_fans);
        ShadowLooper.idleMainLooper();
        // The listener on the shared rewarded video must no longer be this fragment once the
        // screen is left.
        assertNotSame(fragment, MobileAds.getRewardedVideoAdInstance(controller.get()).getRewardedVideoAdListener());
    }

    /** Rating opens the store page; back after 10 s or more adds 10 stars once. */
    @Test
    public void ratingAfterTenSecondsAddsStars() {
        // Before rating, the button offers the 10-star reward; after a counted rating it reads
        // plain Rate Us.
        assertEquals("Rate Us 5 stars\n(Earn 10 stars)", fragment.binding.rateButton.getText().toString());
        fragment.binding.rateButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.ticktune", nextStarted().getDataString());
        // Moving the start time 10,000 ms into the past gives at least 10 s in the store without
        // waiting. The rate click has to come first, because it sets the start time that is
        // unboxed here.
        fragment.setTimeInForegroundStarted(fragment.getTimeInForegroundStarted() - 10_000);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(10, PrefsHelper.myPref.getInt("user_stars", 0));
        assertEquals(fragment.getString(R.string.msg_earn_rating_coin), dialogMessage());
        assertEquals("Rate Us", fragment.binding.rateButton.getText().toString());
        // A second return must not pay again; the balance stays 10.
        controller.pause().resume();
        assertEquals(10, PrefsHelper.myPref.getInt("user_stars", 0));
    }

    /** Back too soon adds nothing and forgets the start time. */
    @Test
    public void ratingBackTooSoonAddsNothing() {
        fragment.binding.rateButton.performClick();
        // The return comes at once, so less than 10 s has passed. The start time is cleared to
        // null and is_rating_apply stays false.
        controller.pause().resume();
        assertEquals(0, PrefsHelper.myPref.getInt("user_stars", 0));
        assertNull(fragment.getTimeInForegroundStarted());
        assertFalse(PrefsHelper.myPref.getBoolean("is_rating_apply", false));
    }

    /** The invite link carries the user's id; a completed share is thanked. */
    @Test
    public void shareOffersInviteLink() {
        fragment.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is URL-decoded before the check. The invite parameter comes from the
        // user_id me seeded in @Before.
        assertTrue(Uri.decode(share.getStringExtra(Intent.EXTRA_TEXT)).contains("?invitedby=me"));
        // Handing RESULT_OK back for the chooser intent counts as a completed share, which
        // produces the thanks dialog.
        shadowOf(controller.get()).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(fragment.getString(R.string.msg_earn_share), dialogMessage());
    }

    /** Contact opens a mail to R.string.mail_to. */
    @Test
    public void contactOpensMail() {
        fragment.binding.contactButton.performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + fragment.getString(R.string.mail_to), mail.getDataString());
    }

    /** Confirmed log out clears the session and opens the login screen. */
    @Test
    public void logoutConfirmed() {
        fragment.binding.logoutButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(PrefsHelper.myPref.getBoolean("is_login", true));
        // The check is contains rather than the value, so the key must be removed, not just set to
        // empty.
        assertFalse(PrefsHelper.myPref.contains("user_skip_ids"));
        assertTrue(controller.get().isFinishing());
    }

    /** Declined log out keeps the session. */
    @Test
    public void logoutDeclined() {
        fragment.binding.logoutButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        // This is null only because @Before cleared the queue, so a declined logout starts no
        // activity.
        assertNull(nextStarted());
        assertTrue(PrefsHelper.myPref.getBoolean("is_login", false));
        assertFalse(controller.get().isFinishing());
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns from the queue.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }
}
