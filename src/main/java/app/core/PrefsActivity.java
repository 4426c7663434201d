/*
 * Base activity that opens the private "AppPref" preferences in onCreate and hands them out
 * through getPrefs.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

abstract public class PrefsActivity extends AppCompatActivity {

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = this.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences currentPrefs = this.prefs;
        // prefs is public and stays null until onCreate runs, so calling getPrefs earlier throws
        // an uninitialized-property exception rather than returning null.
        if (currentPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
            }

        return currentPrefs;
        }
}
