/*
 * Carries a billing response code. It is created through Builder, whose build() copies only
 * responseCode into the result; debugMessage stays on the builder.
 */
package app.billing;

public final class BillingResult {

    public int responseCode;

    public static BillingResult.Builder newBuilder() {
        return new BillingResult.Builder();
    }

    public static class Builder {

        public int responseCode;
        public String debugMessage;

        public Builder() {
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            return result;
        }
    }
}
