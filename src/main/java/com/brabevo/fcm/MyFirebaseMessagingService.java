package com.brabevo.fcm;

import android.content.SharedPreferences;
import android.util.Log;

import app.util.PrefsHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

import e.d.c.r.b;

import m.n.c.f;

/**
 * Logs incoming messages and stores refreshed tokens; both callbacks never return normally on a
 * null argument.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String tag;

    public MyFirebaseMessagingService() {
        String simpleName = MyFirebaseMessagingService.class.getSimpleName();
        f.a((Object) simpleName, "MyFirebaseMessagingService::class.java.simpleName");
        this.tag = simpleName;
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(b remoteMessage) {
        // A message is only logged and not otherwise handled.
        if (remoteMessage != null) {
            String logTag = this.tag;
            Log.d(logTag, "remoteMessage" + remoteMessage);
            return;
        }
        f.a("remoteMessage");
        throw null;
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String token) {
        if (token != null) {
            String logTag = this.tag;
            // Only the arrival is logged, never the token value.
            Log.d(logTag, "FCM Token received");
            SharedPreferences sharedPreferences = PrefsHelper.prefs;
            // PrefsHelper.prefs must already be set when a token arrives; otherwise this call
            // never returns normally.
            if (sharedPreferences != null) {
                PrefsHelper.putValue(sharedPreferences, "fcm_token", token);
            } else {
                f.b("myPref");
                throw null;
            }
        } else {
            f.a("token");
            throw null;
        }
    }
}
