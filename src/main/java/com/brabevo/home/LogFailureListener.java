package com.brabevo.home;

import android.util.Log;

import e.b.b.a.a;
import e.d.b.b.k.d;

import m.n.c.f;

/**
 * Stateless failure listener shared through INSTANCE.
 */
public final class LogFailureListener implements d {
    public static final LogFailureListener INSTANCE = new LogFailureListener();

    public LogFailureListener() {
    }

    @Override // e.d.b.b.k.d
    public final void a(Exception exc) {
        if (exc != null) {
            // A failure with no message is logged as "Error null".
            StringBuilder message = a.a("Error ");
            message.append(exc.getMessage());
            Log.d("TAG", message.toString());
            return;
        }
        // A null exception never returns normally.
        f.a("it");
        throw null;
    }
}
