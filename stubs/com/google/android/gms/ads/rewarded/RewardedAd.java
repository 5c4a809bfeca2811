/* Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads, not served here):
 * every load completes with a fake ad, whose show plays the callbacks (shown, impression, paid,
 * reward earned, dismissed). */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends StandInFullScreenAd {
    private final RewardItem rewardItem = new RewardItem(1, "Reward");

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandIn.post(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public RewardItem getRewardItem() { return rewardItem; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        play(listener == null ? null : () -> listener.onUserEarnedReward(rewardItem));
    }
}
