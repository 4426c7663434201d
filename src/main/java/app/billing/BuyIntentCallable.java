package app.billing;

import java.util.concurrent.Callable;

/**
 * Callable for one SKU and type. call returns the store's getBuyIntent answer unchanged, and any
 * exception goes to whoever runs it.
 */
public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final String sku;
    public final String skuType;

    @Override
    public final Object call() throws Exception {
        // Runs on the executor thread and asks the store for a plain buy intent, version 3.
        return this.billingClient.service.getBuyIntent(3, this.billingClient.context.getPackageName(), this.sku, this.skuType, null);
    }

    public BuyIntentCallable(BillingClientImpl billingClient, String sku, String skuType) {
        this.billingClient = billingClient;
        this.sku = sku;
        this.skuType = skuType;
    }
}
