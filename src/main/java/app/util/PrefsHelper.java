/*
 * Static helpers over the "AppPref" preferences. removePref opens the file from a Context on each
 * call. putJson and getPrefs use myPref, which must be assigned first, as AppBase.onCreate does,
 * or they throw. putJson serializes any object with Gson and stores the string through putValue,
 * which picks the editor method from the value's runtime type.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsHelper {

    public static SharedPreferences myPref;

    public static final SharedPreferences getAppPrefs(Context context) {
        return context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    public static final void removePref(Context context, String key) {
        final SharedPreferences.Editor editor = getAppPrefs(context).edit();
        editor.remove(key);
        editor.apply();
    }

    public static final void putJson(String key, Object value) {
        SharedPreferences currentPrefs = myPref;
        if(currentPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }

        String json = (new Gson()).toJson(value);
        putValue(currentPrefs, key, json);
    }

    public static final void putValue(SharedPreferences prefs, String key, Object value) {
        final SharedPreferences.Editor editor;
        // A null value takes the String branch and is written with putString(key, null). Integer,
        // Boolean, Float and Long get their matching put. Any other type, such as Double, throws
        // UnsupportedOperationException before an editor is opened, so nothing is written.
        if (value != null ? value instanceof String : true) {
            editor = prefs.edit();
            editor.putString(key, (String)value);
        } else if (value instanceof Integer) {
            editor = prefs.edit();
            editor.putInt(key, ((Number)value).intValue());
        } else if (value instanceof Boolean) {
            editor = prefs.edit();
            editor.putBoolean(key, (Boolean)value);
        } else if (value instanceof Float) {
            editor = prefs.edit();
            editor.putFloat(key, ((Number)value).floatValue());
        } else {
            if (!(value instanceof Long)) {
                throw new UnsupportedOperationException("Not yet implemented");
            }

            editor = prefs.edit();
            editor.putLong(key, ((Number)value).longValue());
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static final SharedPreferences getPrefs() {
        SharedPreferences currentPrefs = myPref;
        if(currentPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }

        return currentPrefs;
    }
}
