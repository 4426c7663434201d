package app.more;

import e.d.b.b.k.d;

/**
 * Failure listener for the share link request that ignores the error.
 */
public final class MoreFailureListener implements d {
    public static final MoreFailureListener instance = new MoreFailureListener();

    public MoreFailureListener() {
    }

    @Override
    public final void a(Exception exception) {
    }
}
