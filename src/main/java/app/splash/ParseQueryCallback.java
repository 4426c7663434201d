/*
 * Handles a Parse query result as a two-argument Kotlin function. On success it scans the config
 * rows, each holding key_db and key_value. The first pass copies known keys into shared
 * preferences and records the redirect type. The second pass copies the alert texts and URL whose
 * keys start with that type. On error it shows a toast instead. Unless a null list or a null
 * key_db aborts it, it then calls SplashActivity.onConfigLoaded so the splash screen can continue.
 */
package app.splash;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.brabevo.splash.SplashActivity;

import java.util.List;

import app.util.PrefsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ParseQueryCallback extends Lambda<Unit> implements Function2<List<ParseObject>, ParseException, Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke(List<ParseObject> result, ParseException exception) {
        List<ParseObject> configParseList = (List<ParseObject>) result;
        ParseException appConfigException = (ParseException) exception;

        // i is reused by both passes; length is used only by the second.
        int i = 0;
        int length = 0;

        if (appConfigException == null) {
            // A null list with no exception throws, so onConfigLoaded is not reached.
            if (configParseList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // put in shared pref
            if (configParseList.size() > 0) {
                int size = configParseList.size();
                // Holds the text of the show_redirect_type row; if several rows match, the last
                // one wins.
                String alert_key = null;

                while (i < size) {
                    // A row without key_db aborts the whole callback with an exception, and
                    // earlier rows may already have been written to preferences.
                    if (configParseList.get(i).get("key_db") == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Object.equals against a String literal, so the match is exact and
                    // case-sensitive.
                    if (configParseList.get(i).get("key_db").equals("show_redirect_alert")) {
                        // Only this value goes through String.valueOf, so a missing key_value is
                        // stored as the text "null"; the other keys pass the raw object.
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "show_alert", String.valueOf(configParseList.get(i).get("key_value")));
                    }

                    if (configParseList.get(i).get("key_db") == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (configParseList.get(i).get("key_db").equals("show_redirect_type")) {
                        // The string form is kept for building the second-pass keys, while
                        // preferences get the raw value.
                        alert_key = String.valueOf(configParseList.get(i).get("key_value"));
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "alert_type", configParseList.get(i).get("key_value"));
                    }

                    if (configParseList.get(i).get("key_db") == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (configParseList.get(i).get("key_db").equals("user_agent")) {
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_agent", configParseList.get(i).get("key_value"));
                    }

                    if (configParseList.get(i).get("key_db") == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (configParseList.get(i).get("key_db").equals("base_url")) {
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "base_url", configParseList.get(i).get("key_value"));
                    }

                    if (configParseList.get(i).get("key_db") == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (configParseList.get(i).get("key_db").equals("base_path")) {
                        PrefsHelper.putValue(PrefsHelper.getPrefs(), "base_path", configParseList.get(i).get("key_value"));
                    }

                    ++i;
                }

                // The second pass runs only when a non-empty type was found. Example: type "promo"
                // maps rows promo_title, promo_msg, promo_pstv, promo_ngtv and promo_url to
                // alert_title, alert_msg, alert_pstv, alert_ngtv and redirect_url.
                if (!(alert_key == null || alert_key.length() == 0)) {
                    length = configParseList.size();

                    // i is reset here because the first pass left it equal to size.
                    for (i = 0; i < length; ++i) {
                        // ignoreCase is false, so the match is exact; String.valueOf makes a
                        // missing key_db compare as the text "null" instead of throwing.
                        if (StringsKt.equals(
                            String.valueOf(configParseList.get(i).get("key_db")),
                            alert_key + "_title", false)) {
                            PrefsHelper.putValue(PrefsHelper.getPrefs(), "alert_title", configParseList.get(i).get("key_value"));
                        }

                        if (StringsKt.equals(
                            String.valueOf(configParseList.get(i).get("key_db")),
                            alert_key + "_msg", false)) {
                            PrefsHelper.putValue(PrefsHelper.getPrefs(), "alert_msg", configParseList.get(i).get("key_value"));
                        }

                        if (StringsKt.equals(
                            String.valueOf(configParseList.get(i).get("key_db")),
                            alert_key + "_pstv", false)) {
                            PrefsHelper.putValue(PrefsHelper.getPrefs(), "alert_pstv", configParseList.get(i).get("key_value"));
                        }

                        if (StringsKt.equals(
                            String.valueOf(configParseList.get(i).get("key_db")),
                            alert_key + "_ngtv", false)) {
                            PrefsHelper.putValue(PrefsHelper.getPrefs(), "alert_ngtv", configParseList.get(i).get("key_value"));
                        }

                        if (StringsKt.equals(
                                String.valueOf(configParseList.get(i).get("key_db")),
                                alert_key + "_url", false)) {
                            PrefsHelper.putValue(PrefsHelper.getPrefs(), "redirect_url", configParseList.get(i).get("key_value"));
                        }
                    }
                }
            }
        } else {
            // On a query error the preferences are left untouched and only the message is shown.
            Toast.makeText(this.activity, appConfigException.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Reached after success, including an empty list, and after an error, so the splash flow
        // moves on either way.
        SplashActivity.onConfigLoaded(this.activity);
        return Unit.INSTANCE;
    }

    public ParseQueryCallback(SplashActivity activity) {
        // 2 is the arity Kotlin's Lambda base expects for this two-argument function.
        super(2);
        this.activity = activity;
    }
}
