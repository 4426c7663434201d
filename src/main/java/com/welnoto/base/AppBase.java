/*
 * Application class that, on process start, stores itself in baseApp, assigns PrefsHelper.myPref,
 * and deletes the "promo_users" preference. It then registers itself for process lifecycle events
 * and initializes Parse from string resources.
 */
package com.welnoto.base;

import app.util.PrefsHelper;

import com.parse.Parse;
import com.ticktune.R;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

public final class AppBase extends MultiDexApplication implements LifecycleObserver {

    public static AppBase baseApp;

    @Override public void onCreate() {
        super.onCreate();
        baseApp = this;

        // The file name must match the one PrefsActivity and PrefsHelper open.
        PrefsHelper.myPref = getSharedPreferences("AppPref", MODE_PRIVATE);
        // removePref opens the preferences from the context itself rather than through myPref.
        // Clearing this key here means the stored promo_users value starts absent on every process
        // start.
        PrefsHelper.removePref(baseApp, "promo_users");

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        Parse.Configuration configuration =
                new Parse.Configuration.Builder(this)
                        .applicationId(getString(R.string.back4app_app_id))
                        .clientKey(getString(R.string.back4app_client_key))
                        .server(getString(R.string.back4app_server_url))
                        .build();
        Parse.initialize(configuration);
    }
}
