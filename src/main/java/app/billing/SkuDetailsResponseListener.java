package app.billing;

import java.util.List;

/**
 * Receives one answer per query, on the main thread when SkuDetailsTask posts it.
 */
public interface SkuDetailsResponseListener {
    /**
     * skuDetailsList is null unless the store answered OK.
     */
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
