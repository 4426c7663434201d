/*
 * Delivers a setup result to the connection's billingCallback while holding connection.lock; when
 * no callback is set, the result is dropped.
 */
package app.billing;

public final class SetupFinishedRunnable implements Runnable {
    public final BillingClientImpl.BillingServiceConnection connection;
    public final BillingResult result;

    @Override
    public final void run() {
        synchronized (this.connection.lock) {
            // The null check sits inside the lock, so the callback tested is the one called.
            if (this.connection.billingCallback != null) {
                this.connection.billingCallback.onBillingSetup(this.result);
            }
        }
    }

    public SetupFinishedRunnable(BillingClientImpl.BillingServiceConnection connection, BillingResult result) {
        this.connection = connection;
        this.result = result;
    }
}
