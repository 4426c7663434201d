/*
 * Runs the home screen's follow-and-earn flow with a signed-in user, against the Parse server and
 * a local profile lookup. @Before marks every TTFollowPromotion row already on the server as
 * followed, so only the rows a test creates through promote() can be offered. @After deletes those
 * rows again. start() builds the activity and waits until the fragment has either filled
 * mPromotionUserList, shown tvNoData, or shown a dialog. Each test then taps a button and checks
 * preferences, views, started intents, the latest dialog, or the reloaded server rows.
 */
package com.brabevo.home.ui.home;

import app.testing.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.brabevo.home.HomeActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.ticktune.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;

/**
 * The home screen for a signed-in user, against the Parse server (TTFollowPromotion rows)
 * and the profile lookup stand-in at 127.0.0.1:8089.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is higher than in the other screen tests. A wait that runs out fails the test.
        assertTrue(TestSupport.waitFor(300, condition));
    }
    /**
     * The suffix goes on every uniqueId and userId this instance creates, so its rows cannot
     * collide with those of other runs.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    private final String user = "me" + run;
    private ActivityController<HomeActivity> controller;
    private HomeFragment fragment;
    private final List<ParseObject> rows = new ArrayList<>();

    @Before
    public void signedIn() throws Exception {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_id", user);
        // The base URL sends profile lookups to the local server that TestSupport.postProfile
        // writes to.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "base_url", "http://127.0.0.1:8089/");
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_agent", "test");
        // Rows other runs left on the server count as followed, so only this test's rows are offered.
        JSONArray others = new JSONArray();
        // Only the first 1000 rows are collected. Any row beyond that limit is not marked as
        // followed and could still be offered.
        for (ParseObject row : ParseQuery.getQuery("TTFollowPromotion").setLimit(1000).find()) {
            others.put(row.getString("uniqueId"));
        }
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_follows_ids", others.toString());
        // This stores the user's profile with a following count of 10, which follow() later
        // expects to find in preferences.
        TestSupport.postProfile("profiles", "{\"uniqueId\":\"" + user + "\",\"userId\":\"1\",\"following\":10}");
    }

    @After
    public void removeRows() throws Exception {
        // Only rows saved through promote() are in the list, so other runs' rows stay on the
        // server.
        for (ParseObject row : rows) row.delete();
    }

    /** The promoted profile is shown; followed and skipped ones are left out. */
    @Test
    public void showsPromotedProfile() throws Exception {
        // The row s is both promoted and listed in user_skip_ids, so it must be left out while a
        // is offered.
        promote("s", 3);
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_skip_ids", "[\"s" + run + "\"]");
        promote("a", 3);
        start();
        assertEquals(1, fragment.mPromotionUserList.size());
        assertEquals("a" + run, fragment.mPromotionUserList.get(0).getUniqueId());
        assertEquals(View.VISIBLE, view(R.id.ivProfilePicture).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnFollow).getVisibility());
        ImageView picture = (ImageView) view(R.id.ivProfilePicture);
        waitFor(() -> picture.getDrawable() != null);
        // The profile picture URL cannot be loaded, so the image is expected to end up as the
        // placeholder drawable.
        assertEquals(R.drawable.placeholder_user, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    /** With no profile left, tvNoData shows and skipped profiles are offered again. */
    @Test
    public void noProfilesLeft() throws Exception {
        start();
        assertEquals(View.VISIBLE, view(R.id.tvNoData).getVisibility());
        // With a skipped profile the text shows only until the query that offers it again answers,
        // which may be within the start itself: that is checked on a second start.
        promote("s", 3);
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_skip_ids", "[\"s" + run + "\"]");
        // This builds a second activity. start() may return as soon as tvNoData shows, which is
        // why the list is waited on again.
        start();
        waitFor(() -> !fragment.mPromotionUserList.isEmpty());
        assertEquals("s" + run, fragment.mPromotionUserList.get(0).getUniqueId());
        assertEquals(View.GONE, view(R.id.tvNoData).getVisibility());
        // Once skipped profiles are offered again, the stored skip list is reset to an empty JSON
        // array.
        assertEquals("[]", PrefsHelper.myPref.getString("user_skip_ids", ""));
    }

    /** Skip shows the next profile and keeps the count and the skipped id. */
    @Test
    public void skipShowsNext() throws Exception {
        promote("a", 3);
        promote("b", 3);
        start();
        String first = fragment.mPromotionUserList.get(0).getUniqueId();
        // Two rows are promoted, so a different profile exists to replace the skipped one.
        view(R.id.btnSkip).performClick();
        assertEquals(1, fragment.mPromotionUserList.size());
        assertTrue(!first.equals(fragment.mPromotionUserList.get(0).getUniqueId()));
        assertEquals(1, PrefsHelper.myPref.getInt("skip_count", 0));
        // The id is checked with contains on the stored JSON text, so this does not depend on the
        // array's order.
        assertTrue(PrefsHelper.myPref.getString("user_skip_ids", "").contains(first));
    }

    /** The fifth skip shows the rewarded video, whose reward adds 5 stars. */
    @Test
    public void fifthSkipRewards() throws Exception {
        // Starting the count at 4 makes the next skip the fifth. That skip plays the video and
        // resets the count to 0, and the reward turns a balance of 0 into 5.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "skip_count", 4);
        promote("a", 3);
        promote("b", 3);
        start();
        view(R.id.btnSkip).performClick();
        waitFor(() -> PrefsHelper.myPref.getInt("user_stars", 0) == 5);
        assertEquals(0, PrefsHelper.myPref.getInt("skip_count", -1));
        assertEquals("5 stars", ((TextView) view(R.id.tvStars)).getText().toString());
        assertEquals(fragment.getString(R.string.msg_earn_video_coin), dialogText(R.id.tvMessage));
    }

    /** Leaving home lets the shared rewarded video go of the fragment. */
    @Test
    public void leavingHomeReleasesRewardedVideo() throws Exception {
        // The user's data is seeded here so the screen can load without the profile being looked
        // up.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_data", "{\"userId\":\"1\",\"uniqueId\":\"" + user + "\"}");
        start();
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_fans);
        ShadowLooper.idleMainLooper();
        // The rewarded video object is taken from the same activity. Its listener must be
        // something other than the old fragment once home is left.
        assertNotSame(fragment, MobileAds.getRewardedVideoAdInstance(controller.get()).getRewardedVideoAdListener());
    }

    /** A follow that raised the user's following count is recorded and earns a star. */
    @Test
    public void followCounted() throws Exception {
        ParseObject row = promote("a", 3);
        start();
        follow();
        // The post to the user's follow path happens between the follow and the return to the app.
        // The follow is counted only when the check on resume sees a change from the stored count
        // of 10.
        TestSupport.postProfile("profiles/" + user + "/follow", "");
        // Pausing and resuming the activity stands for coming back from the profile page. The
        // return is what triggers the check.
        controller.pause().resume();
        waitFor(() -> PrefsHelper.myPref.getInt("user_stars", 0) == 1);
        row.fetch();
        // A counted follow lowers the row's target by one, from 3 to 2, and adds one star to a
        // balance of 0.
        assertEquals(2, row.getInt("follow_target"));
        assertEquals("1 stars", ((TextView) view(R.id.tvStars)).getText().toString());
    }

    /** A follow the count does not show gets the "not followed" dialog. */
    @Test
    public void followNotCounted() throws Exception {
        ParseObject row = promote("a", 3);
        start();
        follow();
        // Without the follow post the count stays 10, so the resume check finds no follow.
        controller.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The message is built the same way the fragment builds it: the format string with @ and
        // the user's uniqueId.
        String expected = String.format(fragment.getString(R.string.msg_not_follow), "@" + user);
        assertEquals(expected, dialogText(R.id.tvMessage));
        assertEquals(0, PrefsHelper.myPref.getInt("user_stars", 0));
        row.fetch();
        // The target stays 3, because an uncounted follow changes nothing on the server.
        assertEquals(3, row.getInt("follow_target"));
    }

    /** Help opens R.string.help; the toolbar shows the balance. */
    @Test
    public void helpAndStars() throws Exception {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", 7);
        start();
        assertEquals("7 stars", ((TextView) view(R.id.tvStars)).getText().toString());
        view(R.id.tvHelp).performClick();
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(fragment.getString(R.string.help), opened.getDataString());
    }

    /** The configured alert shows; its positive button opens redirect_url. */
    @Test
    public void configAlertRedirects() throws Exception {
        // All values are stored as strings, including show_alert. The alert is read from
        // preferences when the screen starts.
        String[][] config = {{"show_alert", "1"}, {"alert_title", "New version"}, {"alert_msg", "Update now"},
                {"alert_pstv", "Update"}, {"alert_ngtv", "Later"}, {"redirect_url", "https://example.com/app"}};
        for (String[] entry : config) PrefsHelper.putValue(PrefsHelper.getPrefs(), entry[0], entry[1]);
        start();
        assertEquals("New version", dialogText(R.id.tvTitle));
        assertEquals("Update now", dialogText(R.id.tvMessage));
        // The negative label goes into tvCancel. Only the positive button is pressed.
        assertEquals("Later", dialogText(R.id.tvCancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("https://example.com/app", opened.getDataString());
        // The default here is true, so the check passes only if the screen actually stored false
        // after the redirect.
        assertTrue(!PrefsHelper.myPref.getBoolean("is_alert_show", true));
    }

    /**
     * Precondition: mPromotionUserList is not empty. The first entry is the profile that the
     * follow button opens.
     */
    private void follow() throws Exception {
        String shown = fragment.mPromotionUserList.get(0).getUniqueId();
        view(R.id.btnFollow).performClick();
        // The wait uses peek so the intent is still there for the get that follows.
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("https://www.tiktok.com/@" + shown, opened.getDataString());
        // Pressing follow stores the following count it read before leaving the app, which is the
        // 10 posted in @Before.
        assertEquals(10, PrefsHelper.myPref.getInt("user_following", -1));
    }

    /**
     * Each call builds a new activity, and noProfilesLeft calls it twice. The dialog case covers
     * screens that open with an alert, such as configAlertRedirects.
     */
    private void start() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The cast assumes home is the start destination.
        fragment = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> !fragment.mPromotionUserList.isEmpty()
                || view(R.id.tvNoData).getVisibility() == View.VISIBLE
                || ShadowDialog.getLatestDialog() != null);
    }

    private ParseObject promote(String name, int target) throws Exception {
        ParseObject row = new ParseObject("TTFollowPromotion");
        row.put("uniqueId", name + run);
        row.put("userId", "id" + name + run);
        row.put("coversMedium", "http://127.0.0.1:9/" + name + ".jpg");
        row.put("follow_target", target);
        row.save();
        rows.add(row);
        return row;
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
