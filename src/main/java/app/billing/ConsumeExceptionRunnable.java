/*
 * Delivers a consume call that threw, on the main thread. It logs the exception text and reports
 * SERVICE_DISCONNECTED with the token, whatever the exception type.
 */
package app.billing;

public final class ConsumeExceptionRunnable implements Runnable {
    public final Exception exception;
    public final ConsumeResponseListener listener;
    public final String purchaseToken;

    @Override
    public final void run() {
        // String.valueOf turns a null exception into text instead of throwing.
        String message = String.valueOf(this.exception);
        BillingHelper.logWarn("BillingClient", (new StringBuilder(30 + message.length())).append("Error consuming purchase; ex: ").append(message).toString());
        this.listener.onConsumeResponse(BillingResults.SERVICE_DISCONNECTED, this.purchaseToken);
    }

    public ConsumeExceptionRunnable(Exception exception, ConsumeResponseListener listener, String purchaseToken) {
        this.exception = exception;
        this.listener = listener;
        this.purchaseToken = purchaseToken;
    }
}
