package com.brabevo.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import app.core.PrefsActivity;
import app.util.PrefsHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ticktune.R;
import com.welnoto.base.AppBase;

import e.d.b.b.d.n.u.c;
import e.d.b.b.k.d0;
import e.d.b.b.k.h_2;
import e.d.b.b.k.j_2;
import e.d.c.j.e.m_2;

import h.b.k.t;
import h.s.e_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import m.n.c.f;

public final class HomeActivity extends PrefsActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_home);
        View findViewById = findViewById(R.id.nav_view);
        f.a((Object) findViewById, "findViewById(R.id.nav_view)");
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById;
        NavController navController = t.a((View) h.i.e.a.a(this, R.id.nav_host_fragment));
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131230929");
        }
        f.a((Object) navController, "Navigation.findNavController(this, viewId)");
        // Insertion order is kept and a repeated id is ignored, so the set holds at most these
        // four ids.
        Set linkedHashSet = new LinkedHashSet(5);
        Integer[] destinationIds = new Integer[]{Integer.valueOf(R.id.navigation_home), Integer.valueOf(R.id.navigation_buy), Integer.valueOf(R.id.navigation_fans), Integer.valueOf(R.id.navigation_more)};
        for (Integer destinationId : destinationIds) {
            linkedHashSet.add(destinationId);
        }
        Set topLevelDestinations = new HashSet();
        AlwaysFalse alwaysFalse = AlwaysFalse.instance;
        topLevelDestinations.addAll(linkedHashSet);
        bottomNavigationView.setOnNavigationItemSelectedListener(new h.s.v.a(navController));
        // The listener holds the view only weakly, so the NavController's listener list does not
        // keep the view strongly reachable.
        WeakReference weakReference = new WeakReference(bottomNavigationView);
        NavController.b destinationListener = new h.s.v.b(weakReference, navController);
        // Sync the bottom navigation with the current destination, if any
        if (!navController.h_3.isEmpty()) {
            e_2 peekLast = navController.h_3.peekLast();
            destinationListener.a(navController, peekLast.f, peekLast.g);
        }
        // This is registered after the immediate sync, so later destination changes keep the
        // bottom navigation in step.
        navController.l.add(destinationListener);
    }

    public void onDestroy() {
        super.onDestroy();
        // This never returns normally when AppBase.baseApp is null.
        if (AppBase.baseApp == null) {
            f.b("baseApp");
            throw null;
        }
    }

    public void onStart() {
        super.onStart();
        e.d.c.j.b dynamicLinks = e.d.c.j.b.a();
        f.a((Object) dynamicLinks, "FirebaseDynamicLinks.getInstance()");
        Intent intent = getIntent();
        e.d.c.j.e.f dynamicLinksImpl = (e.d.c.j.e.f) dynamicLinks;
        // The lookup is keyed on the launching intent's data string, which may be null.
        h_2 linkTask = dynamicLinksImpl.a.a(new m_2(dynamicLinksImpl.b, intent.getDataString()));
        // Link data already attached to the intent is used instead of the lookup result
        Parcelable.Creator<e.d.c.j.e.a> creator = e.d.c.j.e.a.CREATOR;
        byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        c parcelableData;
        if (byteArrayExtra == null) {
            parcelableData = null;
        } else {
            t.b(creator);
            Parcel parcel = Parcel.obtain();
            // After unmarshall the position is at the end, so it is reset to 0 before reading. The
            // parcel is recycled and not touched after that.
            parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
            parcel.setDataPosition(0);
            parcelableData = creator.createFromParcel(parcel);
            parcel.recycle();
        }
        e.d.c.j.e.a linkData = (e.d.c.j.e.a) parcelableData;
        e.d.c.j.c dynamicLink = null;
        if (linkData != null) {
            dynamicLink = new e.d.c.j.c(linkData);
        }
        if (dynamicLink != null) {
            // The task becomes one built from the attached link, so listeners see that link rather
            // than the lookup.
            linkTask = e.d.b.b.d.q.e_2.b(dynamicLink);
        }
        e.d.b.b.k.e_2 successListener = new e.d.b.b.k.e_2() {
            @Override
            public void onSuccess(Object result) {
                e.d.c.j.c pendingLink = (e.d.c.j.c) result;
                Uri uri;
                e.d.c.j.e.a data;
                String link;
                if (pendingLink == null || (data = pendingLink.a) == null || (link = data.f) == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(link);
                }
                // getBooleanQueryParameter treats "invitedby" as true unless it is absent, "false"
                // or "0". The flag is set here too, so once any link without an invite is handled,
                // a later invite is not reported.
                if (uri == null || !uri.getBooleanQueryParameter("invitedby", false)) {
                    PrefsHelper.putValue(PrefsHelper.getPrefs(), "IS_DEEP_LINK", true);
                    return;
                }
                String queryParameter = uri.getQueryParameter("invitedby");
                SharedPreferences myPref = PrefsHelper.prefs;
                if (myPref != null) {
                    // The share_app event is logged at most once for as long as IS_DEEP_LINK stays
                    // true.
                    boolean alreadyHandled = myPref.getBoolean("IS_DEEP_LINK", false);
                    if (!alreadyHandled) {
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "IS_DEEP_LINK", true);
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(HomeActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("invitedby", queryParameter);
                        // The inviter is an empty string when no user_id is stored.
                        bundle.putString("inviter", myPref.getString("user_id", ""));
                        instance.a("share_app", bundle);
                        return;
                    }
                    return;
                }
                f.b("myPref");
                throw null;
            }
        };
        d0 taskImpl = (d0) linkTask;
        // Success and failure listeners are attached to the same task, whichever task was chosen
        // above.
        taskImpl.a(j_2.a, successListener);
        LogFailureListener failureListener = LogFailureListener.INSTANCE;
        taskImpl.a(j_2.a, failureListener);
    }
}
