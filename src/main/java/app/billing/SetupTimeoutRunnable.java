/*
 * Ends a setup that took too long: as after a failed support check in SetupCallable,
 * connectionState goes to 0 and the service is dropped, then the fixed SERVICE_TIMEOUT result (-3)
 * is reported through the connection.
 */
package app.billing;

public final class SetupTimeoutRunnable implements Runnable {
    public final BillingClientImpl.BillingServiceConnection connection;

    @Override
    public final void run() {
        // Timeout path: the client forgets the service and reports SERVICE_TIMEOUT.
        BillingClientImpl billingClient = this.connection.getBillingClient();
        billingClient.connectionState = 0;
        billingClient.service = null;
        this.connection.notifyResult(BillingResults.SERVICE_TIMEOUT);
    }

    public SetupTimeoutRunnable(BillingClientImpl.BillingServiceConnection connection) {
        this.connection = connection;
    }
}
