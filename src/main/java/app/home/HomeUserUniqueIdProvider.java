/*
 * Kotlin zero-argument function object that returns the saved user_id with an @ in front, read
 * from PrefsHelper.myPref, which must be set before the call.
 */
package app.home;

import android.content.SharedPreferences;

import app.util.PrefsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the saved user id, prefixed with '@'.
 */
public final class HomeUserUniqueIdProvider extends Lambda<String> implements Function0<String> {
    public static final HomeUserUniqueIdProvider instance = new HomeUserUniqueIdProvider();

    public HomeUserUniqueIdProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        String prefix = "@";
        SharedPreferences prefs = PrefsHelper.myPref;
        if(prefs!=null){
            // A missing user_id yields just the prefix, so the result is @ alone; a stored abc
            // gives @abc.
            return prefix + prefs.getString("user_id", "");
        }
        else
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
        throw null;

    }
}
