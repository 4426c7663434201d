/*
 * Wraps one product's details JSON. It keeps the raw string and parses it once in the constructor.
 * The getters use opt lookups, so a missing key gives an empty string or 0 instead of throwing.
 * Equality and hash depend only on the raw string.
 */
package app.billing;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject parsedJson;
    public final String json;

    @Override
    public String toString() {
        String details = String.valueOf(this.json);
        return details.length() != 0 ? "SkuDetails: ".concat(details) : "SkuDetails: ";
    }

    public SkuDetails(String skuDetailsJson) throws JSONException {
        this.json = skuDetailsJson;
        this.parsedJson = new JSONObject(this.json);
    }

    public final String getPackageName() {
        return this.parsedJson.optString("packageName");
    }

    public String getSku() {
        return this.parsedJson.optString("productId");
    }

    public String getPrice() {
        return this.parsedJson.optString("price");
    }

    public long getPriceAmountMicros() {
        // Price in millionths of a currency unit, so 1990000 means 1.99; 0 when the key is absent.
        return this.parsedJson.optLong("price_amount_micros");
    }

    public String getDescription() {
        return this.parsedJson.optString("description");
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuDetails)) {
            return false;
        }
        SkuDetails otherSkuDetails = (SkuDetails) other;
        // Two objects built from the same text are equal, but equivalent JSON with different key
        // order or spacing is not.
        return TextUtils.equals(this.json, otherSkuDetails.json);
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }


    /**
     * Raw outcome of a details query; SkuDetailsRunnable later turns its code and message into a
     * BillingResult.
     */
    public static class SkuDetailsResult {
        public final int responseCode;
        public final String debugMessage;
        public List<SkuDetails> skuDetailsList;

        public SkuDetailsResult(int responseCode, String debugMessage, List<SkuDetails> skuDetailsList) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
            this.skuDetailsList = skuDetailsList;
        }
    }
}
