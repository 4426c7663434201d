package app.billing;

/**
 * Base of the billing client: readiness and the response codes the store and client report.
 */
public abstract class BillingClient {

    /**
     * OK is the only success code; setup and the queries treat every other value, negative or
     * positive, as a failure.
     */
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public abstract boolean isReady();
}
