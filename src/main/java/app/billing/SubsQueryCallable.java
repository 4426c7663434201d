package app.billing;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class SubsQueryCallable implements Callable {
    public final BillingClientImpl billingClient;
    public final BillingParams params;
    public final String newSku;

    @Override
    public final Object call() throws Exception {
        // Runs on the executor thread and needs a bound service at call time. Passes 5, "subs" and
        // a one-element list holding params.oldSku.
        return this.billingClient.service.getBuyIntentToReplaceSkus(5, this.billingClient.context.getPackageName(), Arrays.asList(new String[]{this.params.oldSku}), this.newSku, "subs", null);
    }

    public SubsQueryCallable(BillingClientImpl billingClient, BillingParams params, String newSku) {
        this.billingClient = billingClient;
        this.params = params;
        this.newSku = newSku;
    }
}
