package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import h.b.k.j_2;

import m.n.c.f;

/**
 * Base activity that opens the AppPref file in onCreate.
 */
abstract public class PrefsActivity extends j_2 {

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = this.getSharedPreferences("AppPref", 0);
        this.prefs = sharedPreferences;
    }

    /**
     * Fails if called before onCreate has set prefs.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences currentPrefs = this.prefs;
        if (currentPrefs == null) {
            f.b("prefs");
            throw null;
            }

        return currentPrefs;
        }
}
