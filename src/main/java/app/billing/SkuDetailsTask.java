/*
 * Builds a query bundle from the SKU list and extras, asks the bound service for details at
 * version 3, and turns the reply into a SkuDetailsResult. Every path, thrown exceptions included,
 * ends in exactly one postOnMain call carrying this task and the result.
 */
package app.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks the store for the details of the given SKUs and posts the answer to the listener on the
 * main thread.
 */
public final class SkuDetailsTask implements Callable {
    public final BillingClientImpl billingClient;
    public final String skuType;
    public final List<String> skuList;
    /**
     * Extra query values, added to the query bundle when not null.
     */
    public final Bundle extras;
    public final SkuDetailsResponseListener listener;

    @Override
    public final Object call() {
        SkuDetails.SkuDetailsResult result;
        try {
            Bundle query = new Bundle();
            // putStringArrayList takes an ArrayList, hence the copy; a null skuList throws here
            // and ends as SERVICE_DISCONNECTED.
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(this.skuList));
            if (this.extras != null) {
                // putAll runs after ITEM_ID_LIST is set, so an extras key of that name replaces
                // the SKU list.
                query.putAll(this.extras);
            }
            Bundle response = this.billingClient.service.getSkuDetails(3, this.billingClient.context.getPackageName(), this.skuType, query);
            int responseCode = BillingHelper.getResponseCode(response, "BillingClient");
            String debugMessage = BillingHelper.getDebugMessage(response, "BillingClient");
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                result = new SkuDetails.SkuDetailsResult(responseCode, debugMessage, null);
            } else {
                List<SkuDetails> details = new ArrayList<>();
                // A missing DETAILS_LIST or an exception from any SkuDetails turns the whole
                // answer into SERVICE_DISCONNECTED, not a partial list.
                for (String json : response.getStringArrayList("DETAILS_LIST")) {
                    details.add(new SkuDetails(json));
                }
                result = new SkuDetails.SkuDetailsResult(responseCode, debugMessage, details);
            }
        } catch (Exception ex) {
            // Also reached when service is null, as it is after a timeout or a failed setup.
            BillingHelper.logWarn("BillingClient", "querySkuDetailsAsync got an exception: " + ex);
            result = new SkuDetails.SkuDetailsResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.", null);
        }
        this.billingClient.postOnMain(new SkuDetailsRunnable(this, result));
        return null;
    }

    public SkuDetailsTask(BillingClientImpl billingClient, String skuType, List<String> skuList, Bundle extras, SkuDetailsResponseListener listener) {
        this.billingClient = billingClient;
        this.skuType = skuType;
        this.skuList = skuList;
        this.extras = extras;
        this.listener = listener;
    }
}
