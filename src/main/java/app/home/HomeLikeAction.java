/*
 * Kotlin zero-argument function object run after a like finishes. It dismisses the shared
 * DialogHelper progress dialog if it is showing, logs a liked event to Firebase Analytics for the
 * home activity, then raises the saved star count by one and asks the fragment to redraw its
 * stars. PrefsHelper.myPref must be set beforehand, or an uninitialized-property exception is
 * thrown.
 */
package app.home;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brabevo.home.ui.home.HomeFragment;
import com.welnoto.base.BaseFragment;

import app.util.DialogHelper;
import app.util.PrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a completed like: closes the dialog, logs the event and adds one star to the user.
 */
public final class HomeLikeAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment owner;

    @Override
    public Unit invoke() {
        // DialogHelper.progressDialog must be set before a like completes; if unset, this throws
        // instead of skipping the dismiss.
        Dialog dialog = DialogHelper.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            // The static field is read again instead of reusing the local, so the dismiss goes to
            // whatever dialog it holds at this point.
            Dialog shownDialog = DialogHelper.progressDialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            shownDialog.dismiss();
        }
        // Logging comes before the star update, so the event is recorded even if the preferences
        // step below throws.
        FirebaseAnalytics.getInstance(this.owner.homeActivity()).logEvent("liked", null);
        BaseFragment fragment = this.owner;
        if (fragment == null) {
            throw null;
        }
        SharedPreferences prefs = PrefsHelper.myPref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }
        // The count is read from myPref but written through PrefsHelper.getPrefs(). A missing
        // count starts at 0, so the first like stores 1, and a stored 4 becomes 5.
        int stars = prefs.getInt("user_stars", 0) + 1;
        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", Integer.valueOf(stars));
        // Called after the write, so the view shows the new total.
        fragment.updateStarsView();
        return Unit.INSTANCE;
    }

    public HomeLikeAction(HomeFragment owner) {
        super(0);
        this.owner = owner;
    }
}
