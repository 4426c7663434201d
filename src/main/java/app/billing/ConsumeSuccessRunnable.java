/*
 * Delivers a successful consume on the main thread. It logs the success, then passes the OK result
 * built from the service response, with the token, to the listener.
 */
package app.billing;

public final class ConsumeSuccessRunnable implements Runnable {
    public final ConsumeResponseListener listener;
    public final BillingResult billingResult;
    public final String purchaseToken;

    @Override
    public final void run() {
        BillingHelper.logVerbose("BillingClient", "Successfully consumed purchase.");
        this.listener.onConsumeResponse(this.billingResult, this.purchaseToken);
    }

    public ConsumeSuccessRunnable(ConsumeResponseListener listener, BillingResult billingResult, String purchaseToken) {
        this.listener = listener;
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }
}
