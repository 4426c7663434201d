/*
 * Kotlin one-argument function object for the answer to an alert dialog. Every answer clears the
 * is_alert_show flag, and index 1 also opens the URL saved under redirect_url through the home
 * fragment.
 */
package app.home;

import android.content.SharedPreferences;

import com.brabevo.home.ui.home.HomeFragment;

import app.util.PrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * To manage the event on alert dialog.
 */
public final class HomeRedirectAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final HomeFragment homeFragment;

    @Override
    public Unit invoke(Integer index) {
        int which = index.intValue();
        // Written before the index check, so the alert is marked as handled whichever button was
        // chosen, 0 or 1 alike.
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "is_alert_show", Boolean.valueOf(false));
        if (which == 1) {
            SharedPreferences prefs = PrefsHelper.myPref;
            if (prefs != null) {
                String redirectUrl = prefs.getString("redirect_url", "");
                // A missing or empty redirect_url is skipped without error; only a non-empty
                // string reaches openUrl.
                if (!(redirectUrl == null || redirectUrl.length() == 0)) {
                    homeFragment.openUrl(redirectUrl);
                }
            } else {
                // myPref is needed only for index 1; other indexes return without touching it.
                Intrinsics.throwUninitializedPropertyAccessException("myPref");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public HomeRedirectAction(HomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }
}
