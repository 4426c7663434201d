package app.billing;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Logging and reading of the store's answer bundles.
 */
public final class BillingHelper {
    /**
     * Read once when the class loads.
     */
    public static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * A bundle without RESPONSE_CODE counts as OK; a missing bundle as ERROR.
     */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return BillingClient.BillingResponseCode.ERROR;
        }
        // Since a missing key reads as OK, a bundle without RESPONSE_CODE is never reported as a
        // failure.
        return bundle.getInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
    }

    /**
     * A null bundle gives an empty message rather than null, so callers can pass the result
     * straight on.
     */
    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    /**
     * The purchase a buy intent returns, as a one-element list; null when the bundle has none.
     */
    public static List<Purchase> extractPurchases(Bundle bundle) {
        // A null bundle and a bundle without INAPP_PURCHASE_DATA both give null, not an empty
        // list.
        String purchaseData = bundle == null ? null : bundle.getString("INAPP_PURCHASE_DATA");
        if (purchaseData == null) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        try {
            // The signature is read as it stands and is null when absent. A JSONException from
            // Purchase turns the whole result into null.
            purchases.add(new Purchase(purchaseData, bundle.getString("INAPP_DATA_SIGNATURE")));
        } catch (JSONException ex) {
            logWarn("BillingHelper", "Got an exception trying to decode the purchase: " + ex);
            return null;
        }
        return purchases;
    }
}
