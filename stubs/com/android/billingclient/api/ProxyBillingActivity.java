/*
 * Stand-in for com.android.billingclient.api.ProxyBillingActivity of the Play Billing Library (the
 * served billing:4.0.0 answers by broadcast, not through "result_receiver"). It launches the
 * store's BUY_INTENT and hands the store's answer (its RESPONSE_CODE and the result extras) to the
 * client's ResultReceiver, given as "result_receiver".
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_CODE_BUY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE_BUY, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException ex) {
            ((ResultReceiver) getIntent().getParcelableExtra("result_receiver")).send(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BUY) {
            Bundle extras = data == null ? null : data.getExtras();
            // A store screen closed without an answer counts as cancelled (1).
            int responseCode = extras == null ? 1 : extras.getInt("RESPONSE_CODE");
            ((ResultReceiver) getIntent().getParcelableExtra("result_receiver")).send(responseCode, extras);
        }
        finish();
    }
}
