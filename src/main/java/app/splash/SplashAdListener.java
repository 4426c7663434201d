/*
 * Ad listener for the splash screen. When the ad fails to load or is closed, it runs
 * SplashActivity.onAdDismissed and then finishAffinity, which finishes the activity and those
 * below it in the task. All other ad events do nothing.
 */
package app.splash;

import com.google.android.gms.ads.AdListener;
import com.brabevo.splash.SplashActivity;

public final class SplashAdListener extends AdListener {
    public final SplashActivity activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        SplashActivity.onAdDismissed(this.activity);
        this.activity.finishAffinity();
    }

    @Override
    public void onAdClosed() {
        SplashActivity.onAdDismissed(this.activity);
        this.activity.finishAffinity();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    public SplashAdListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
