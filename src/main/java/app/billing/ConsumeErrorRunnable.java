/*
 * Delivers a failed consume on the main thread. It logs the service's non-OK response code, then
 * passes the prebuilt result and the purchase token to the listener.
 */
package app.billing;

public final class ConsumeErrorRunnable implements Runnable {
    public final int responseCode;
    public final ConsumeResponseListener listener;
    public final BillingResult billingResult;
    public final String purchaseToken;

    @Override
    public final void run() {
        int responseCode = this.responseCode;
        // The capacity of 63 only presizes the buffer; longer text still fits.
        BillingHelper.logWarn("BillingClient", (new StringBuilder(63)).append("Error consuming purchase with token. Response code: ").append(responseCode).toString());
        this.listener.onConsumeResponse(this.billingResult, this.purchaseToken);
    }

    public ConsumeErrorRunnable(int responseCode, ConsumeResponseListener listener, BillingResult billingResult, String purchaseToken) {
        this.responseCode = responseCode;
        this.listener = listener;
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }
}
