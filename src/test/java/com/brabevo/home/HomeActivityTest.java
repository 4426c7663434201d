package com.brabevo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ticktune.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Job 1: the bottom navigation switches between the four screens. */
    @Test
    public void bottomNavigationSwitchesScreens() {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_id", "me");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_home, navController.getCurrentDestination().getId());
        int[] screens = {R.id.navigation_buy, R.id.navigation_fans, R.id.navigation_more, R.id.navigation_home};
        for (int screen : screens) {
            nav.setSelectedItemId(screen);
            ShadowLooper.idleMainLooper();
            assertEquals(screen, navController.getCurrentDestination().getId());
            assertEquals(screen, nav.getSelectedItemId());
        }
    }

    /** Job 7: an invite link carrying invitedby is handled once. */
    @Test
    public void inviteLinkHandledOnce() {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_id", "me");
        String deepLink = "https://ticktune.example/?invitedby=friend";
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://ticktune.page.link/?link=" + Uri.encode(deepLink)));
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsHelper.myPref.getBoolean("IS_DEEP_LINK", false));
    }
}
