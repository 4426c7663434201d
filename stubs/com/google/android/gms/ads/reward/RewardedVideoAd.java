// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardedVideoAd
// (play-services-ads is not served). loadAd completes on the main looper; show plays the video
// through the listener's events, gives one reward and uses the ad up.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener rewardedVideoAdListener;
    private boolean loaded;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return rewardedVideoAdListener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.rewardedVideoAdListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * adUnitId and request are ignored and loading always succeeds, unlike the real ad, which can
     * fail through onRewardedVideoAdFailedToLoad.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        mainHandler.post(() -> {
            loaded = true;
            if (rewardedVideoAdListener != null) {
                rewardedVideoAdListener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // The reward is fixed, whereas the real ad gives the reward set for its ad unit.
        final RewardItem reward = new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        };
        mainHandler.post(() -> {
            RewardedVideoAdListener listener = rewardedVideoAdListener;
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(reward);
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
