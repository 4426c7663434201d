/*
 * Exercises the fans screen against a live Parse server. Each test builds a new HomeActivity
 * through open(), switches to the fans screen, and waits until pack rows are laid out. It then
 * orders a pack with the star balance seeded in preferences. The results are read from
 * preferences, the screen, the latest dialog and the TTFollowPromotion rows on the server. A user
 * id unique to each test instance keeps its server rows apart from those of other runs.
 */
package com.brabevo.home.ui.fans;

import app.testing.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevo.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.ticktune.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.list.FansListAdapter;
import app.util.DialogHelper;
import app.util.PrefsHelper;

/** The fans screen, opened from the home screen's bottom navigation, against the Parse server. */
@RunWith(RobolectricTestRunner.class)
public class FansFragmentTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike BuyFragmentTest, a wait that runs out fails the test at once.
        assertTrue(TestSupport.waitFor(200, condition));
    }
    /**
     * The nanosecond clock written in base 36 gives every test instance its own user. Server
     * queries by userId therefore never match rows that earlier runs left.
     */
    private final String user = "fans" + Long.toString(System.nanoTime(), 36);
    private HomeActivity home;
    private FansFragment fragment;

    @Before
    public void signedIn() {
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_login", true);
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_id", user);
        // The uniqueId is the user id with an h in front. The header and the created row are
        // expected to carry this value.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_data", "{\"userId\":\"" + user + "\",\"uniqueId\":\"h"
                + user + "\",\"coversMedium\":[\"http://127.0.0.1:9/me.jpg\"],\"fans\":12,\"following\":3}");
    }

    /** The header and packs show; ordering 10 followers for 50 stars makes the user's row. */
    @Test
    public void orderCreatesPromotion() throws Exception {
        // Pack 0 costs 50, so 120 stars leave 70 after the order.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", 120);
        RecyclerView list = open();
        assertEquals("@h" + user, fragment.binding.uniqueIdText.getText().toString());
        // Five packs are expected. Only pack 0's texts are checked.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Use 50", holder(list, 0).binding.unlockButton.getText().toString());
        assertEquals("10 Followers", holder(list, 0).binding.followersText.getText().toString());
        assertTrue(holder(list, 0).binding.followersText.getWidth() > 0);

        order(list, 0);
        assertEquals(70, PrefsHelper.myPref.getInt("user_stars", 0));
        assertEquals("70 stars", ((TextView) fragment.requireView().findViewById(R.id.tvStars)).getText().toString());
        // getFirst() on this query finds the row that the order created for this test's user.
        ParseObject row = ParseQuery.getQuery("TTFollowPromotion").whereEqualTo("userId", user).getFirst();
        assertEquals(10, row.getInt("follow_target"));
        assertEquals("h" + user, row.getString("uniqueId"));
        assertEquals("http://127.0.0.1:9/me.jpg", row.getString("coversMedium"));
    }

    /** Branch: the user's existing row has its follow_target raised by the order. */
    @Test
    public void orderRaisesExistingPromotion() throws Exception {
        ParseObject row = new ParseObject("TTFollowPromotion");
        row.put("userId", user);
        row.put("uniqueId", "h" + user);
        row.put("coversMedium", "http://127.0.0.1:9/me.jpg");
        // Pack 1 adds 30 followers, so a target of 4 becomes 34. A count of 1 afterwards shows the
        // order updated this row instead of adding a second one.
        row.put("follow_target", 4);
        row.save();
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", 150);
        order(open(), 1);
        // fetch() reloads the row from the server, so the new target comes from the server and not
        // from the local copy.
        row.fetch();
        assertEquals(34, row.getInt("follow_target"));
        assertEquals(1, ParseQuery.getQuery("TTFollowPromotion").whereEqualTo("userId", user).count());
    }

    /** Branch: a pack the balance does not cover offers the buy screen, and Yes opens it. */
    @Test
    public void notEnoughStarsOpensBuyScreen() throws Exception {
        // 40 is below pack 0's cost of 50, so the tap opens the insufficient-stars dialog instead
        // of the order confirmation.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", 40);
        holder(open(), 0).binding.unlockButton.performClick();
        assertEquals(fragment.getString(R.string.msg_insufficient_stars), dialogText(R.id.tvMessage));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        // Continue in that dialog must move the navigation to the buy screen.
        assertEquals(R.id.navigation_buy,
                Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
        // The balance stays 40, because no order is placed.
        assertEquals(40, PrefsHelper.myPref.getInt("user_stars", 0));
    }

    /**
     * Each call builds a new activity and replaces the home and fragment fields that the helpers
     * below read.
     */
    private RecyclerView open() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_fans);
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FansFragment);
        fragment = (FansFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvGetFollowers);
        // More than one laid-out child shows the adapter has bound its pack rows, so holder() can
        // find positions 0 and 1.
        waitFor(() -> list.getChildCount() > 1);
        return list;
    }

    /** Taps the pack, confirms, and waits for the "promotion started" dialog. */
    private void order(RecyclerView list, int pack) throws InterruptedException {
        holder(list, pack).itemView.performClick();
        // Continue is pressed in the confirmation dialog, which is taken to be the latest one
        // after the tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue).performClick();
        // This assumes the order has shown DialogHelper.progressDialog; if that field is still
        // null here, isShowing() throws.
        waitFor(() -> !DialogHelper.progressDialog.isShowing());
        // The message is read from whatever dialog is latest once the progress dialog has closed.
        assertEquals(fragment.getString(R.string.msg_start_follower), dialogText(R.id.tvMessage));
    }

    private static FansListAdapter.FansViewHolder holder(RecyclerView list, int position) {
        // The cast is unchecked. A position that is not laid out gives null, not an exception.
        return (FansListAdapter.FansViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
