package com.brabevo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.util.DialogHelper;
import app.util.PrefsHelper;

/**
 * Sign in against the profile stand-in, which must listen on 127.0.0.1:8089
 * (node stubs/profile-server/server.js, started by .ci/run).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PROFILE_SERVER = "http://127.0.0.1:8089/";

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        post("profiles", "[{\"uniqueId\":\"login_public\",\"userId\":\"2001\",\"isSecret\":false,"
                + "\"following\":1,\"coversMedium\":[\"" + PROFILE_SERVER + "none.png\"]},"
                + "{\"uniqueId\":\"login_private\",\"userId\":\"2002\",\"isSecret\":true}]");
        // What the splash stores from the TTConfigDB rows.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "base_url", PROFILE_SERVER);
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_agent", "TickTune test");
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void publicUserIsStoredAndOpensHome() {
        login("login_public");
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login_public", activity.getPrefs().getString("user_id", ""));
        assertTrue(activity.getPrefs().getBoolean("is_login", false));
        UserDataModel stored = new Gson().fromJson(activity.getPrefs().getString("user_data", ""), UserDataModel.class);
        assertEquals("2001", stored.getUserId());
        assertFalse(DialogHelper.progressDialog.isShowing());
    }

    @Test
    public void unknownUserGetsNotFoundDialogAndItsHint() {
        login("login_nobody");
        Dialog dialog = awaitMessageDialog();

        assertEquals(activity.getString(R.string.tilte_usernotfound), titleOf(dialog));
        assertFalse(activity.getPrefs().getBoolean("is_login", false));
        // "How to find username" opens the find-username link.
        dialog.findViewById(R.id.tvCancel).performClick();
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(activity.getString(R.string.findusername)), hint.getData());
    }

    @Test
    public void privateUserGetsPrivateAccountDialog() {
        login("login_private");
        Dialog dialog = awaitMessageDialog();

        assertEquals(activity.getString(R.string.title_private_acc), titleOf(dialog));
        assertFalse(activity.getPrefs().getBoolean("is_login", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyNameShowsToastAndFetchesNothing() {
        activity.binding.loginButton.performClick();

        assertEquals("Please enter your username.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void login(String username) {
        activity.binding.usernameEdit.setText(username);
        activity.binding.loginButton.performClick();
    }

    /** The dialog shown after the progress dialog, once the lookup has answered. */
    private Dialog awaitMessageDialog() {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != DialogHelper.progressDialog));
        assertFalse(DialogHelper.progressDialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String titleOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PROFILE_SERVER + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
