/*
 * Hosts the bottom-navigation home screen and checks the launching intent for a Firebase Dynamic
 * Link with an "invitedby" query parameter. onCreate inflates the layout, finds the NavController
 * in nav_host_fragment and ties the BottomNavigationView to it. onStart asks FirebaseDynamicLinks
 * for the intent's link. On success it sets the IS_DEEP_LINK flag in the PrefsHelper preferences
 * and, if that flag was not already set, logs a "share_app" analytics event. Failures go to
 * LogFailureListener, and both callbacks run on the main thread.
 */
package com.brabevo.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.core.PrefsActivity;
import app.util.PrefsHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ticktune.R;
import com.welnoto.base.AppBase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import androidx.core.app.ActivityCompat;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends PrefsActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        View navView = findViewById(R.id.nav_view);
        Intrinsics.checkExpressionValueIsNotNull(navView, "findViewById(R.id.nav_view)");
        BottomNavigationView bottomNavigationView = (BottomNavigationView) navView;
        // requireViewById throws if the layout has no nav_host_fragment view, so a missing host
        // fails here before any navigation setup.
        NavController navController = Navigation.findNavController(ActivityCompat.requireViewById(this, R.id.nav_host_fragment));
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        Intrinsics.checkExpressionValueIsNotNull(navController, "Navigation.findNavController(this, viewId)");
        // Collects the four top-level destination ids (home, buy, fans, more) in insertion order,
        // then copies them into a plain HashSet.
        Set linkedHashSet = new LinkedHashSet(5);
        Integer[] destinationIds = new Integer[]{Integer.valueOf(R.id.navigation_home), Integer.valueOf(R.id.navigation_buy), Integer.valueOf(R.id.navigation_fans), Integer.valueOf(R.id.navigation_more)};
        for (Integer destinationId : destinationIds) {
            linkedHashSet.add(destinationId);
        }
        Set topLevelDestinations = new HashSet();
        AlwaysFalse alwaysFalse = AlwaysFalse.instance;
        topLevelDestinations.addAll(linkedHashSet);
        // setupWithNavController navigates on item selection and adds a destination listener.
        // The listener holds the view only weakly, so the NavController's listener list does not
        // keep the view strongly reachable.
        // Sync the bottom navigation with the current destination, if any
        // This is registered after the immediate sync, so later destination changes keep the
        // bottom navigation in step.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
    }

    public void onDestroy() {
        super.onDestroy();
        // onDestroy needs AppBase.baseApp to be assigned; otherwise it throws
        // UninitializedPropertyAccessException.
        if (AppBase.baseApp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApp");
            throw null;
        }
    }

    public void onStart() {
        super.onStart();
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(dynamicLinks, "FirebaseDynamicLinks.getInstance()");
        Intent intent = getIntent();
        // The task resolves to PendingDynamicLinkData, which may be null when the intent carries
        // no dynamic link.
        Task linkTask = dynamicLinks.getDynamicLink(intent);
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                PendingDynamicLinkData pendingLink = (PendingDynamicLinkData) result;
                Uri uri;
                if (pendingLink == null || pendingLink.getLink() == null) {
                    uri = null;
                } else {
                    uri = pendingLink.getLink();
                }
                // getBooleanQueryParameter is false when the parameter is missing or equals
                // "false" or "0". So "?invitedby=abc" continues to the invite branch, while
                // "?invitedby=0" or a missing link only sets the flag. Setting the flag here also
                // stops any later invite link from being logged.
                if (uri == null || !uri.getBooleanQueryParameter("invitedby", false)) {
                    PrefsHelper.putValue(PrefsHelper.getPrefs(), "IS_DEEP_LINK", true);
                    return;
                }
                String invitedBy = uri.getQueryParameter("invitedby");
                SharedPreferences myPref = PrefsHelper.myPref;
                if (myPref != null) {
                    // Any earlier callback, invite or not, has already set the flag, so the share
                    // event is logged at most once while the flag stays stored.
                    boolean alreadyHandled = myPref.getBoolean("IS_DEEP_LINK", false);
                    if (!alreadyHandled) {
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "IS_DEEP_LINK", true);
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(HomeActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("invitedby", invitedBy);
                        // The inviter field is this user's stored user_id, or "" when none is
                        // stored.
                        bundle.putString("inviter", myPref.getString("user_id", ""));
                        analytics.logEvent("share_app", bundle);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("myPref");
                throw null;
            }
        };
        linkTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        LogFailureListener failureListener = LogFailureListener.INSTANCE;
        linkTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
