/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages are only written to the debug
 * log, and each new registration token is logged and then stored under the "fcm_token" key in the
 * shared PrefsHelper.myPref preferences. Both callbacks reject a null argument by throwing.
 */
package com.brabevo.fcm;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.PrefsHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String tag;

    public MyFirebaseMessagingService() {
        String simpleName = MyFirebaseMessagingService.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "MyFirebaseMessagingService::class.java.simpleName");
        // The class's simple name is used as the log tag for both callbacks.
        this.tag = simpleName;
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            String logTag = this.tag;
            Log.d(logTag, "remoteMessage" + remoteMessage);
            return;
        }
        // checkNotNullParameter throws NullPointerException naming "remoteMessage", so the
        // following throw is never reached.
        Intrinsics.checkNotNullParameter(null, "remoteMessage");
        throw null;
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String token) {
        if (token != null) {
            String logTag = this.tag;
            // Only the arrival is logged, not the token value itself.
            Log.d(logTag, "FCM Token received");
            SharedPreferences sharedPreferences = PrefsHelper.myPref;
            // PrefsHelper.myPref must already be set when a token arrives; otherwise this call
            // never returns normally.
            if (sharedPreferences != null) {
                PrefsHelper.putValue(sharedPreferences, "fcm_token", token);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myPref");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "token");
            throw null;
        }
    }
}
