/*
 * Stand-in for the Play Store's in-app billing service, the host on a device that answers
 * IInAppBillingService. It sells the products of its own small list below, hands out a buy intent
 * that opens its purchase screen (PurchaseActivity), and consumes what was bought. The purchases a
 * user owns are kept in the store's own preferences file.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService extends Service {

    /** id, price, price in micros, title, description; listed by id, as the store's console lists them. */
    static final String[][] PRODUCTS = {
            {"com.ticktune.150", "$2.49", "2490000", "150 Stars", "150 stars for your account"},
            {"com.ticktune.2000", "$19.99", "19990000", "2000 Stars", "2000 stars for your account"},
            {"com.ticktune.350", "$4.99", "4990000", "350 Stars", "350 stars for your account"},
            {"com.ticktune.50", "$0.99", "990000", "50 Stars", "50 stars for your account"},
            {"com.ticktune.750", "$9.99", "9990000", "750 Stars", "750 stars for your account"},
    };

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_UNAVAILABLE = 4;
    static final int ITEM_ALREADY_OWNED = 7;
    static final int ITEM_NOT_OWNED = 8;

    /** Purchases bought and not yet consumed: purchase token to product id. */
    static SharedPreferences ownedPurchases(Context context) {
        return context.getSharedPreferences("com.android.vending.billing.owned", Context.MODE_PRIVATE);
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type)) ? OK : BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            List<String> asked = skusBundle.getStringArrayList("ITEM_ID_LIST");
            ArrayList<String> details = new ArrayList<>();
            for (String[] product : PRODUCTS) {
                if ("inapp".equals(type) && asked.contains(product[0])) {
                    try {
                        // price_currency_code is always USD and the price is a fixed string here,
                        // while Google Play gives them in the currency of the user's own store.
                        details.add(new JSONObject().put("productId", product[0]).put("type", "inapp")
                                .put("price", product[1]).put("price_amount_micros", Long.parseLong(product[2]))
                                .put("price_currency_code", "USD").put("title", product[3])
                                .put("description", product[4]).put("packageName", packageName).toString());
                    } catch (JSONException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
            Bundle response = new Bundle();
            response.putInt("RESPONSE_CODE", OK);
            response.putStringArrayList("DETAILS_LIST", details);
            return response;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle response = new Bundle();
            boolean sold = false;
            for (String[] product : PRODUCTS) {
                sold |= product[0].equals(sku) && "inapp".equals(type);
            }
            if (!sold) {
                response.putInt("RESPONSE_CODE", ITEM_UNAVAILABLE);
            } else if (ownedPurchases(InAppBillingService.this).getAll().containsValue(sku)) {
                // A bought product must be consumed before it can be bought again.
                response.putInt("RESPONSE_CODE", ITEM_ALREADY_OWNED);
            } else {
                Intent purchase = new Intent(InAppBillingService.this, PurchaseActivity.class)
                        .putExtra("packageName", packageName).putExtra("sku", sku);
                response.putInt("RESPONSE_CODE", OK);
                response.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, purchase,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            }
            return response;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            SharedPreferences owned = ownedPurchases(InAppBillingService.this);
            if (!owned.contains(purchaseToken)) {
                return ITEM_NOT_OWNED;
            }
            owned.edit().remove(purchaseToken).commit();
            return OK;
        }

        @Override
        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
                String type, String developerPayload) {
            // oldSkus is ignored in this stub, which only starts a new purchase of newSku, unlike
            // Google Play, which replaces those subscriptions.
            return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                String developerPayload, Bundle extraParams) {
            // extraParams is ignored in this stub, unlike Google Play, which reads it.
            return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
