/*
 * Receives the outcome of a billing connection attempt and any later disconnect notice.
 */
package app.billing;

public interface BillingCallback {
  void onBillingSetup(BillingResult billingResult);

  void onBillingDisconnected();
}
