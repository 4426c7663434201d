/*
 * Receives the ads initialisation completion callback for the home screen and ignores the status
 * it carries.
 */
package app.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad SDK initialisation listener that ignores the result.
 */
public final class HomeAdInitListener implements OnInitializationCompleteListener {
    /**
     * A single shared instance serves as the listener, because it holds no state.
     */
    public static final HomeAdInitListener instance = new HomeAdInitListener();

    public HomeAdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
