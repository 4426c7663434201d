/*
 * Receives the completion callback of mobile ads initialisation and discards the status, so
 * callers need no result handling.
 */
package app.fans;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad SDK initialisation listener that ignores the result.
 */
public final class FansAdInitListener implements OnInitializationCompleteListener {
    /**
     * One shared stateless instance can be passed to every initialisation call.
     */
    public static final FansAdInitListener instance = new FansAdInitListener();

    public FansAdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
