/*
 * Receives purchase-flow results through a ResultReceiver running on the client's main handler. It
 * turns the result code and Bundle into a BillingResult with a debug message and a purchase list,
 * and forwards both to the listener held by the client's updater.
 */
package app.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.List;

public final class PurchaseResultReceiver extends ResultReceiver {
    public final BillingClientImpl billingClient;

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        PurchasesUpdatedListener listenerFromBilling = this.billingClient.updater.receiver.listener;
        // With no listener the result is only logged and is not kept.
        if (listenerFromBilling == null) {
            BillingHelper.logWarn("BillingClient", "PurchasesUpdatedListener is null - no way to return the response.");
        } else {
            List<Purchase> purchases = BillingHelper.extractPurchases(resultData);
            BillingResult.Builder resultBuilder = BillingResult.newBuilder();
            resultBuilder.responseCode = resultCode;
            resultBuilder.debugMessage = BillingHelper.getDebugMessage(resultData, "BillingClient");
            BillingResult billingResult = resultBuilder.build();
            listenerFromBilling.onPurchasesUpdated(billingResult, purchases);
        }
    }

    public PurchaseResultReceiver(BillingClientImpl client, Handler handler) {
        super(handler);
        this.billingClient = client;
    }
}
