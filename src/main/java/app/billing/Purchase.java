/*
 * Immutable purchase record built from the service's JSON string and its signature. The
 * constructor parses the JSON right away, so malformed text throws JSONException.
 */
package app.billing;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Purchase)) {
            return false;
        } else {
            Purchase purchase = (Purchase) obj;
            // Equality needs both the raw JSON and the signature to match, while hashCode uses
            // only the JSON, so equal objects still have equal hashes.
            return TextUtils.equals(this.originalJson, purchase.originalJson) && TextUtils.equals(this.signature, purchase.signature);
        }
    }

    public String toString() {
        String json = String.valueOf(this.originalJson);
        return json.length() != 0 ? "Purchase. Json: ".concat(json) : "Purchase. Json: ";
    }

    public Purchase(String purchaseInfo, String signature) throws JSONException {
        this.originalJson = purchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(this.originalJson);
    }

    public int hashCode() {
        return this.originalJson.hashCode();
    }
}
