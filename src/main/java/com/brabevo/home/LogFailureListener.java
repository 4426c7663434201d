/*
 * A single shared OnFailureListener that writes "Error " plus the exception message to the debug
 * log under the tag "TAG". A null exception throws NullPointerException instead.
 */
package com.brabevo.home;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class LogFailureListener implements OnFailureListener {
    public static final LogFailureListener INSTANCE = new LogFailureListener();

    public LogFailureListener() {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        if (exc != null) {
            StringBuilder message = new StringBuilder("Error ");
            // A null message is appended as the text "null", giving "Error null".
            message.append(exc.getMessage());
            Log.d("TAG", message.toString());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
