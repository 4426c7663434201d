/*
 * Wraps one getBuyIntentExtraParams call on the bound billing service as a Callable, so it can run
 * on the client's executor under submitTask's timeout watchdog.
 */
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleQueryCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final Bundle extras;

    @Override
    public final Object call() throws Exception {
        // Reads billingClient.service when called, not when built; if the service is null by then,
        // call() throws and the Future holds the exception.
        return this.billingClient.service.getBuyIntentExtraParams(this.apiVersion, this.billingClient.context.getPackageName(), this.sku, this.skuType, null, this.extras);
    }

    public BundleQueryCallable(BillingClientImpl billingClient, int apiVersion, String sku, String skuType, Bundle extras) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extras = extras;
    }
}
