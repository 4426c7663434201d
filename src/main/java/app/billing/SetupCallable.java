package app.billing;

import java.util.concurrent.Callable;

/**
 * Asks the freshly bound store whether in-app billing is supported and reports the answer.
 */
public final class SetupCallable implements Callable {
    public final BillingClientImpl.BillingServiceConnection connection;

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.connection.getBillingClient();
        int responseCode;
        try {
            String packageName = billingClient.context.getPackageName();
            // Only the version 3 answer decides readiness; the version 6 and 9 checks only set
            // flags.
            responseCode = billingClient.service.isBillingSupported(3, packageName, "inapp");
            // Buy intents with extra params need version 6 and pending purchases version 9.
            billingClient.isExtraParamsSupported = billingClient.service.isBillingSupported(6, packageName, "inapp") == BillingClient.BillingResponseCode.OK;
            billingClient.isPendingPurchase = billingClient.service.isBillingSupported(9, packageName, "inapp") == BillingClient.BillingResponseCode.OK;
        } catch (Exception ex) {
            // Any exception, including one from the version 6 or 9 check, is reported as
            // SERVICE_DISCONNECTED, even if version 3 already answered OK.
            BillingHelper.logWarn("BillingClient", "Exception while checking if billing is supported; try to reconnect");
            responseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        }
        // Only an OK answer makes the client ready; anything else drops the service.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // 2 marks the client ready and 0 not connected, the same 0 that SetupTimeoutRunnable
            // sets.
            billingClient.connectionState = 2;
        } else {
            billingClient.connectionState = 0;
            billingClient.service = null;
        }
        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
        resultBuilder.responseCode = responseCode;
        // The store's own code is passed on as it is, not mapped to a fixed BillingResults value.
        this.connection.notifyResult(resultBuilder.build());
        return null;
    }

    public SetupCallable(BillingClientImpl.BillingServiceConnection connection) {
        this.connection = connection;
    }
}
