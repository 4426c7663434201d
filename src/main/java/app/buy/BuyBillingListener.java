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

/**
 * Connection callbacks for the buy screen. Both paths first close DialogHelper.dialog if it is
 * showing.
 */
public final class BuyBillingListener implements BillingCallback {
    public final BuyFragment fragment;

    public BuyBillingListener(BuyFragment buyFragment) {
        this.fragment = buyFragment;
    }

    @Override
    public void onBillingDisconnected() {
        Dialog dialog = DialogHelper.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            Dialog dialog2 = DialogHelper.progressDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog2.dismiss();
        }
        ((MutableLiveData) BuyFragment.viewModelOf(this.fragment).billingServiceDisconnected.getValue()).setValue(Boolean.valueOf(false));
        Toast.makeText(this.fragment.getHomeActivity(), "Check Your internet connection", 0).show();
    }

    @Override
    public void onBillingSetup(BillingResult billingResult) {
        // A null result throws at once.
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
            Dialog dialog2 = DialogHelper.progressDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog2.dismiss();
        }
        // Only code 0 continues. Any other code leaves the flag unchanged and queries nothing.
        if (billingResult.responseCode == 0) {
            ((MutableLiveData) BuyFragment.viewModelOf(this.fragment).billingServiceDisconnected.getValue()).setValue(Boolean.valueOf(true));
            BillingClient aVar = this.fragment.billingClient;
            if (aVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            if (aVar.isReady()) {
                List<String> list = this.fragment.getBuyViewModel().skuIds;
                // The copy keeps the query from holding the view model's skuIds list.
                ArrayList arrayList = new ArrayList(list);
                BillingClient aVar2 = this.fragment.billingClient;
                if (aVar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                SkuDetailsResponseListener buyListener = new BillingListener(this.fragment);
                BillingClientImpl bVar = (BillingClientImpl) aVar2;
                // If the client is no longer usable by this point, v.l goes to the listener
                // instead of querying.
                if (!bVar.isReady()) {
                    buyListener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    buyListener.onSkuDetailsResponse(BillingResults.EMPTY_SKU_TYPE, null);
                } else {
                    // The query runs with a 30000 ms limit. If submission returns null, bVar.b()'s
                    // result goes to the listener instead.
                    if (bVar.submitTask(new SkuDetailsTask(bVar, "inapp", arrayList, null, buyListener), 30000L, new ResultNotifier(buyListener)) == null) {
                        buyListener.onSkuDetailsResponse(bVar.getStatusResult(), null);
                    }
                }
            }
        }
    }
}
