/*
 * Plain mutable holder pairing a package name with a token string.
 */
package app.billing;

public final class BillingConfig {
    public String packageName;
    public String token;

    public BillingConfig() {
    }
}
