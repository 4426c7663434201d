package app.more;

import com.brabevo.home.LogFailureListener;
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
        LogFailureListener.INSTANCE.onFailure(exception);
    }
}
