/*
 * Mutable purchase-flow settings set directly by callers, including the old SKU and token read
 * when replacing a subscription.
 */
package app.billing;

public class BillingParams {
  public String developerId;
  public String accountId;
  public SkuDetails skuDetails;
  /**
   * Stays 0 until a caller sets it.
   */
  public int prorationMode = 0;
  public boolean vrPurchaseFlow;
  public String oldSku;
  public String oldSkuPurchaseToken;
  public String obfuscatedProfileId;
}
