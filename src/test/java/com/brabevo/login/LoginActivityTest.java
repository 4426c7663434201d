/*
 * Drives LoginActivity in Robolectric against a profile server that setUp seeds with one public
 * and one private profile, and checks each outcome of entering a username. A public user is stored
 * in preferences and opens home, an unknown user gets a not-found dialog, a private user gets a
 * private-account dialog, and an empty name only shows a toast. Each test types a name and clicks
 * login through login(). Results arrive later, so the tests poll with TestSupport.waitFor.
 * awaitMessageDialog takes the first dialog other than the shared DialogHelper.progressDialog as
 * the answer.
 */
package com.brabevo.login;

import app.testing.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brabevo.home.HomeActivity;
import com.brabevo.model.UserDataModel;
import com.google.gson.Gson;
import com.ticktune.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.util.DialogHelper;
import app.util.PrefsHelper;

/**
 * Sign in against the profile stand-in, which must listen on 127.0.0.1:8089
 * (node stubs/profile-server/server.js, started by .ci/run).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // login_public has userId 2001 and login_private has isSecret true; login_nobody is not
        // among the profiles, and the not-found test relies on that.
        TestSupport.postProfile("profiles", "[{\"uniqueId\":\"login_public\",\"userId\":\"2001\",\"isSecret\":false,"
                + "\"following\":1,\"coversMedium\":[\"" + TestSupport.PROFILE_SERVER + "none.png\"]},"
                + "{\"uniqueId\":\"login_private\",\"userId\":\"2002\",\"isSecret\":true}]");
        // What the splash stores from the TTConfigDB rows.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "base_url", TestSupport.PROFILE_SERVER);
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_agent", "TickTune test");
        // The activity is created after the preferences are written, so they are in place when it
        // starts.
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void publicUserIsStoredAndOpensHome() throws Exception {
        login("login_public");
        // peek leaves the started intent queued, so getNextStartedActivity on the next line can
        // still take it.
        assertTrue(TestSupport.waitFor(200, () -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // user_id holds the typed username, not the server's userId; the userId 2001 is checked
        // inside the user_data JSON below.
        assertEquals("login_public", activity.getPrefs().getString("user_id", ""));
        assertTrue(activity.getPrefs().getBoolean("is_login", false));
        UserDataModel stored = new Gson().fromJson(activity.getPrefs().getString("user_data", ""), UserDataModel.class);
        assertEquals("2001", stored.getUserId());
        // The progress dialog shown during the lookup has to be closed once home opens.
        assertFalse(DialogHelper.progressDialog.isShowing());
    }

    @Test
    public void unknownUserGetsNotFoundDialogAndItsHint() throws Exception {
        login("login_nobody");
        Dialog dialog = awaitMessageDialog();

        assertEquals(activity.getString(R.string.tilte_usernotfound), titleOf(dialog));
        assertFalse(activity.getPrefs().getBoolean("is_login", false));
        // "How to find username" opens the find-username link.
        dialog.findViewById(R.id.tvCancel).performClick();
        // The cancel button of the not-found dialog is the hint link, so it starts an activity
        // whose data is the find-username URI.
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(activity.getString(R.string.findusername)), hint.getData());
    }

    @Test
    public void privateUserGetsPrivateAccountDialog() throws Exception {
        login("login_private");
        Dialog dialog = awaitMessageDialog();

        assertEquals(activity.getString(R.string.title_private_acc), titleOf(dialog));
        assertFalse(activity.getPrefs().getBoolean("is_login", false));
        // A private account starts no screen at all, neither home nor the hint.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyNameShowsToastAndFetchesNothing() throws Exception {
        // The username field is left empty.
        activity.binding.loginButton.performClick();

        assertEquals("Please enter your username.", ShadowToast.getTextOfLatestToast());
        // No dialog appears, not even the progress dialog, so the empty check runs before any
        // lookup starts.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void login(String username) {
        activity.binding.usernameEdit.setText(username);
        activity.binding.loginButton.performClick();
    }

    /** The dialog shown after the progress dialog, once the lookup has answered. */
    private Dialog awaitMessageDialog() throws Exception {
        // The answer's dialog replaces the progress dialog as the latest one once the lookup has
        // answered.
        assertTrue(TestSupport.waitFor(200, () -> ShadowDialog.getLatestDialog() != DialogHelper.progressDialog));
        // By then the progress dialog must already be dismissed.
        assertFalse(DialogHelper.progressDialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String titleOf(Dialog dialog) {
        // Reads tvTitle of the app's message dialog; the cast assumes that view is a TextView.
        return ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
    }
}
