package app.billing;

public class BillingParams {
  public String sku;
  public String type;
  public SkuDetails details;
  /**
   * Stays 0 until a response sets it.
   */
  public int responseCode = 0;
  public boolean isAcknowledged;
  public String orderId;
  public String purchaseToken;
  public String signature;
}
