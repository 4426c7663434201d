/*
 * Listener given to ads initialisation for the more screen; the completion status is dropped
 * unread.
 */
package app.more;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad SDK initialisation listener that ignores the result.
 */
public final class MoreAdInitListener implements OnInitializationCompleteListener {
    /**
     * Stateless, so one static instance is reused.
     */
    public static final MoreAdInitListener instance = new MoreAdInitListener();

    public MoreAdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
