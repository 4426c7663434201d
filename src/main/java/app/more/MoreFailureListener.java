package app.more;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for the share link request that logs the error.
 */
public final class MoreFailureListener implements OnFailureListener {
    public static final MoreFailureListener instance = new MoreFailureListener();

    public MoreFailureListener() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.e("SHARE", "Share link request failed", exception);
    }
}
