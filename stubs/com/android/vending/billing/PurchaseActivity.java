/*
 * Stand-in for the Play Store's purchase screen, the activity a BUY_INTENT from
 * InAppBillingService opens. No payment can be made here: it answers USER_CANCELED (nothing paid)
 * unless a test has approved purchases by its own call to approvePurchases. An approved purchase
 * is recorded as owned and handed back as INAPP_PURCHASE_DATA.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PurchaseActivity extends Activity {

    private static volatile boolean purchasesApproved;

    /** Only for a test's own call: nothing in the app, its start or a setting approves purchases. */
    public static void approvePurchases(boolean approved) {
        purchasesApproved = approved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        if (!purchasesApproved) {
            answer.putExtra("RESPONSE_CODE", InAppBillingService.USER_CANCELED);
            setResult(RESULT_CANCELED, answer);
        } else {
            String sku = getIntent().getStringExtra("sku");
            String token = UUID.randomUUID().toString();
            try {
                answer.putExtra("INAPP_PURCHASE_DATA", new JSONObject().put("orderId", "GPA." + token)
                        .put("packageName", getIntent().getStringExtra("packageName")).put("productId", sku)
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("purchaseToken", token).toString());
            } catch (JSONException ex) {
                throw new IllegalStateException(ex);
            }
            InAppBillingService.ownedPurchases(this).edit().putString(token, sku).commit();
            // No INAPP_DATA_SIGNATURE is returned, unlike the Play Store, which signs the purchase
            // data.
            answer.putExtra("RESPONSE_CODE", InAppBillingService.OK);
            setResult(RESULT_OK, answer);
        }
        finish();
    }
}
