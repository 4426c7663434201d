/*
 * Timeout callback for a SKU details query: reports SERVICE_TIMEOUT to the listener with a null
 * list.
 */
package app.billing;

public final class ResultNotifier implements Runnable {
    public final SkuDetailsResponseListener callback;

    @Override
    public final void run() {
        this.callback.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }

    public ResultNotifier(SkuDetailsResponseListener callback) {
        this.callback = callback;
    }
}
