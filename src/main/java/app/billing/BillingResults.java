/*
 * Prebuilt BillingResult constants for outcomes the client settles on its own, each made once at
 * class load by the result helper below. Several names share one code, so a caller comparing
 * response codes cannot tell them apart.
 */
package app.billing;

/**
 * The fixed results the client reports without asking the store.
 */
public final class BillingResults {
    public static final BillingResult OK = result(BillingClient.BillingResponseCode.OK);
    public static final BillingResult SERVICE_DISCONNECTED = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
    public static final BillingResult SERVICE_TIMEOUT = result(BillingClient.BillingResponseCode.SERVICE_TIMEOUT);
    public static final BillingResult ERROR = result(BillingClient.BillingResponseCode.ERROR);
    public static final BillingResult BILLING_UNAVAILABLE = result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
    /**
     * EMPTY_SKU_TYPE, NULL_SKU and NULL_SKU_TYPE all carry DEVELOPER_ERROR (5); only object
     * identity separates them.
     */
    public static final BillingResult EMPTY_SKU_TYPE = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    public static final BillingResult NULL_SKU = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    public static final BillingResult NULL_SKU_TYPE = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    /**
     * The three NOT_SUPPORTED results all carry FEATURE_NOT_SUPPORTED (-2).
     */
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final BillingResult SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED);

    /**
     * Only the response code is set; no debug message is given to the builder.
     */
    private static BillingResult result(int responseCode) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        return builder.build();
    }
}
