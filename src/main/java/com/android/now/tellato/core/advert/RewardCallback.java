/*
 * Callbacks for the life of one rewarded ad: loaded, shown, rewarded with a flag, failed and
 * closed.
 */
package com.android.now.tellato.core.advert;

public interface RewardCallback {
    void onAdClosed();
    void onAdFailed();
    void onAdLoaded();
    void onAdRewarded(boolean rewarded);
    void onAdShown();
}
