// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardItem (play-services-ads
// is not served).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
