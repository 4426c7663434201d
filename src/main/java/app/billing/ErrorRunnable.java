/*
 * Timeout callback for consumeAsync: reports SERVICE_TIMEOUT with a null token, because none is
 * held here.
 */
package app.billing;

public final class ErrorRunnable implements Runnable {
    public final ConsumeResponseListener callback;

    @Override
    public final void run() {
        this.callback.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, null);
    }

    public ErrorRunnable(ConsumeResponseListener callback) {
        this.callback = callback;
    }
}
