/*
 * Delivers a finished SKU details query on the main thread. It rebuilds a BillingResult from the
 * stored code and message and passes it, with the details list, to the owning task's listener.
 */
package app.billing;

public final class SkuDetailsRunnable implements Runnable {
    public final SkuDetailsTask owner;
    public final SkuDetails.SkuDetailsResult result;

    @Override
    public final void run() {
        // The listener is read from the owner when this runs, not when it is built.
        SkuDetailsResponseListener listener = this.owner.listener;
        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
        resultBuilder.responseCode = this.result.responseCode;
        resultBuilder.debugMessage = this.result.debugMessage;
        BillingResult billingResult = resultBuilder.build();
        listener.onSkuDetailsResponse(billingResult, this.result.skuDetailsList);
    }

    public SkuDetailsRunnable(SkuDetailsTask owner, SkuDetails.SkuDetailsResult result) {
        this.owner = owner;
        this.result = result;
    }
}
