/*
 * Drives the buy screen from HomeActivity with the PlayStore test classes installed. Each test
 * opens the screen through the bottom navigation and waits until the SKU rows are laid out. It
 * then taps a row and steps through the purchase screens, or breaks the billing connection, and
 * reads the star balance from PrefsHelper.myPref. The tall h1024dp screen qualifier lets all five
 * rows lay out at once, because the row helpers read laid-out child views.
 */
package com.brabevo.home.ui.buy;

import app.testing.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ServiceConnection;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.PurchaseActivity;
import com.brabevo.home.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ticktune.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.billing.BillingClientImpl;
import app.billing.PlayStore;
import app.databinding.BuyItemBindingBase;
import app.util.PrefsHelper;

/** The buy screen, opened from the home screen's bottom navigation, against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class BuyFragmentTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The TestSupport result is ignored here, so a wait that runs out does not fail by itself;
        // the assertions after it decide.
        TestSupport.waitFor(60, done);
    }

    private HomeActivity home;

    @Before
    public void startHome() {
        // PlayStore.install() runs before the activity is built, so the billing client created
        // with the screen already finds it.
        PlayStore.install();
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_login", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The five packs come in price order; an approved purchase of 150 stars is consumed and adds them. */
    @Test
    public void listsPacksByPriceAndPaidPurchaseAddsStars() throws Exception {
        RecyclerView list = openBuyScreenWithRows(5);
        // The prices are read from visible rows in screen order, so this checks the order the
        // adapter shows, not just the set of prices.
        assertEquals(Arrays.asList("$0.99", "$2.49", "$4.99", "$9.99", "$19.99"), prices(list));
        int before = stars();

        // The approval flag is set before the tap, so the purchase screens run by buy() end in a
        // paid purchase.
        PurchaseActivity.approvePurchases(true);
        // Row 1 is the $2.49 pack. The wait below expects it to add 150 stars, for example 0
        // before and 150 after.
        buy(list, 1);
        waitFor(() -> stars() == before + 150);

        assertEquals(before + 150, stars());
        // The balance shows in two places, the fragment's own text and the toolbar's tvStars, and
        // both must reflect the new stars.
        assertEquals("You have " + stars() + " stars", buyFragment().getBinding().userStarsText.getText().toString());
        assertEquals(stars() + " stars", ((TextView) buyFragment().requireView().findViewById(R.id.tvStars)).getText().toString());
        // An empty owned-purchases preferences file is what the test accepts as proof that the
        // purchase was consumed and not kept.
        assertTrue(home.getSharedPreferences("com.android.vending.billing.owned", 0).getAll().isEmpty());
    }

    /** Without approval the store cancels the purchase and the balance stays. */
    @Test
    public void unpaidPurchaseAddsNothing() throws Exception {
        RecyclerView list = openBuyScreenWithRows(5);
        int before = stars();

        buy(list, 1);
        // The condition is never true, so this always waits for the full limit. That gives any
        // late billing callback time to change the balance before the assertion.
        waitFor(() -> false);

        assertEquals(before, stars());
    }

    /** A lost store connection is reported to the user. */
    @Test
    public void lostConnectionShowsMessage() throws Exception {
        openBuyScreenWithRows(5);

        // Every bound billing service connection gets onServiceDisconnected with a null component
        // name. Other kinds of service connection are left alone.
        for (ServiceConnection connection : shadowOf(home.getApplication()).getBoundServiceConnections()) {
            if (connection instanceof BillingClientImpl.BillingServiceConnection) connection.onServiceDisconnected(null);
        }

        assertEquals("Check Your internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** The store knows none of the asked SKUs: the list stays empty. */
    @Test
    public void emptySkuAnswerListsNothing() throws Exception {
        // Registered with recursive true, so fragments under the NavHostFragment's child manager
        // are reported too.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, android.os.Bundle state) {
                // The SKU list is replaced as soon as the fragment is created. The test relies on
                // this happening before the view model queries the store with it.
                if (f instanceof BuyFragment) ((BuyFragment) f).getBuyViewModel().skuIds = Arrays.asList("com.ticktune.1");
            }
        }, true);
        RecyclerView list = openBuyScreenWithRows(0);
        // This waits the full limit, so an answer that arrives late and fills the list would still
        // be caught.
        waitFor(() -> false);

        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Precondition: home is built. The method returns only after both the adapter count and the
     * laid-out child count equal rows, so the callers can read rows by child index.
     */
    private RecyclerView openBuyScreenWithRows(int rows) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_buy);
        // The fragment and its view appear only after the navigation transaction runs.
        waitFor(() -> buyFragment() != null && buyFragment().getView() != null);
        RecyclerView list = buyFragment().requireView().findViewById(R.id.rvBuyStars);
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Returns null while the primary fragment is another screen or not yet attached, which lets
     * waitFor poll it safely.
     */
    private BuyFragment buyFragment() {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof BuyFragment ? (BuyFragment) shown : null;
    }

    private static List<String> prices(RecyclerView list) {
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The binding is read from each row's view holder, so the cast assumes the adapter's
            // BuyViewHolder.
            BuyItemBindingBase row = ((app.list.BuyListAdapter.BuyViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
            prices.add(row.buyButton.getText().toString());
            assertTrue(row.descriptionText.getWidth() > 0);  // the description shows beside its button
        }
        return prices;
    }

    /** Taps the row, then runs the purchase screens a device opens. */
    private static void buy(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out;
        // openBuyScreenWithRows has already made sure every row is.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        PlayStore.runPurchaseScreens();
    }

    private static int stars() {
        // A missing key reads as 0, so the balance starts at 0 unless a test stores one.
        return PrefsHelper.myPref.getInt("user_stars", 0);
    }
}
