/*
 * Handles billing connection events for the buy screen. Both callbacks first dismiss
 * DialogHelper's shared progress dialog, then write the connection state into the fragment's view
 * model. On disconnect it sets billingServiceDisconnected to false and shows a connectivity toast.
 * On a setup with an OK code it sets it to true and, if the fragment's client is ready, queries
 * in-app SKU details for the view model's SKU ids, with results going to a BillingListener bound
 * to the same fragment. DialogHelper.progressDialog and the fragment's billingClient must already
 * be assigned, or the callbacks throw.
 */
package app.buy;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.DialogHelper;

import com.brabevo.home.ui.buy.BuyFragment;

import app.billing.BillingCallback;
import app.billing.BillingClient;
import app.billing.BillingClientImpl;
import app.billing.BillingHelper;
import app.billing.BillingResult;
import app.billing.BillingResults;
import app.billing.ResultNotifier;
import app.billing.SkuDetailsResponseListener;
import app.billing.SkuDetailsTask;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BuyBillingListener implements BillingCallback {
    /**
     * Fragment whose view model, activity and billing client both callbacks read.
     */
    public final BuyFragment fragment;

    public BuyBillingListener(BuyFragment buyFragment) {
        this.fragment = buyFragment;
    }

    @Override
    public void onBillingDisconnected() {
        // An unassigned dialog throws here instead of being skipped, so the dialog must exist
        // before any disconnect arrives.
        Dialog dialog = DialogHelper.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Dismisses only a showing dialog, so an already closed one is left alone.
        if (dialog.isShowing()) {
            Dialog shownDialog = DialogHelper.progressDialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            shownDialog.dismiss();
        }
        ((MutableLiveData) this.fragment.getBuyViewModel().billingServiceDisconnected.getValue()).setValue(Boolean.valueOf(false));
        Toast.makeText(this.fragment.getHomeActivity(), "Check Your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingSetup(BillingResult billingResult) {
        // A null result fails fast through the Kotlin null check before any dialog or live data is
        // touched.
        if (billingResult == null) {
            Intrinsics.checkNotNullParameter(null, "billingResult");
            throw null;
        }
        Dialog dialog = DialogHelper.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            Dialog shownDialog = DialogHelper.progressDialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            shownDialog.dismiss();
        }
        // Any code other than OK stops after the dialog is dismissed, without updating the live
        // data or querying SKU details.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ((MutableLiveData) this.fragment.getBuyViewModel().billingServiceDisconnected.getValue()).setValue(Boolean.valueOf(true));
            BillingClient billingClient = this.fragment.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // A client that is not ready leaves the setup recorded as true but sends no SKU query.
            if (billingClient.isReady()) {
                List<String> list = this.fragment.getBuyViewModel().skuIds;
                // The copy gives the query its own list, so later changes to the view model's
                // skuIds do not reach this request.
                ArrayList skuList = new ArrayList(list);
                BillingClient queryClient = this.fragment.billingClient;
                if (queryClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                // All three outcomes below, the disconnected result, the empty-type result and the
                // submitted query, report to this one listener.
                SkuDetailsResponseListener buyListener = new BillingListener(this.fragment);
                BillingClientImpl clientImpl = (BillingClientImpl) queryClient;
                // If the client is no longer usable by this point, BillingResults.SERVICE_DISCONNECTED
                // goes to the listener instead of querying.
                if (!clientImpl.isReady()) {
                    buyListener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    buyListener.onSkuDetailsResponse(BillingResults.EMPTY_SKU_TYPE, null);
                } else {
                    // The query runs with a 30000 ms limit. If submission returns null,
                    // clientImpl.getStatusResult()'s result goes to the listener instead.
                    if (clientImpl.submitTask(new SkuDetailsTask(clientImpl, "inapp", skuList, null, buyListener), 30000L, new ResultNotifier(buyListener)) == null) {
                        buyListener.onSkuDetailsResponse(clientImpl.getStatusResult(), null);
                    }
                }
            }
        }
    }
}
