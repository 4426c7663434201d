/*
 * Checks that the app's Firebase messaging service is the one the manifest registers, and what it
 * does with both callbacks. The test resolves the messaging event intent, builds the service with
 * Robolectric, and then calls onNewToken and onMessageReceived on it directly. It checks the token
 * through the AppPref shared preferences and the message through Robolectric's captured log.
 * Nothing is shared with other tests.
 */
package com.brabevo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * The manifest hands the messaging event to this service; a new token lands in the app's
     * preferences as fcm_token and an incoming message is logged.
     */
    @Test
    public void storesTokenAndLogsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to the app's own package, so a service from a library manifest
        // cannot answer it.
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertNotNull("no service for the messaging event", info);
        // The check is by class name, because ResolveInfo only carries the name of the service
        // class.
        assertEquals(MyFirebaseMessagingService.class.getName(), info.serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onNewToken("token-42");
        // The preferences file and key are read directly rather than through app helpers, so the
        // test fixes both names the service must use.
        assertEquals("token-42", app.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
                .getString("fcm_token", null));

        Bundle data = new Bundle();
        data.putString("from", "sender-1");
        // The Bundle needs only a from key to build a RemoteMessage; the other fields stay unset.
        RemoteMessage message = new RemoteMessage(data);
        service.onMessageReceived(message);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseMessagingService");
        // Only the newest entry under the tag is compared, so earlier log lines from setup cannot
        // break the test. The expected text joins the prefix to RemoteMessage.toString() with no
        // separator.
        assertEquals("remoteMessage" + message, logs.get(logs.size() - 1).msg);
    }
}
