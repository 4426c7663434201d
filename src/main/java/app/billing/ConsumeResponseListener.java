/*
 * Callback for a consume request, receiving its result and a purchase token.
 */
package app.billing;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
