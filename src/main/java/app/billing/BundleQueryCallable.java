package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleQueryCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle extras;

    @Override
    public final Object call() throws Exception {
        // Runs on the executor thread, so a failure here, including a null service, surfaces
        // through the Future. The package name is read when the call runs.
        return this.billingClient.service.getBuyIntentExtraParams(this.apiVersion, this.billingClient.context.getPackageName(), this.type, this.sku, (String)null, this.extras);
    }

    public BundleQueryCallable(BillingClientImpl billingClient, int apiVersion, String type, String sku, Bundle extras) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.extras = extras;
    }
}
