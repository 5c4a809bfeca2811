/* Stand-in for com.vungle.ads.BaseAdListener (Vungle/Liftoff ads SDK, not served here): the ad lifecycle callbacks. */
package com.vungle.ads;

public interface BaseAdListener {
    void onAdLoaded(BaseAd baseAd);
    void onAdStart(BaseAd baseAd);
    void onAdImpression(BaseAd baseAd);
    void onAdEnd(BaseAd baseAd);
    void onAdClicked(BaseAd baseAd);
    void onAdLeftApplication(BaseAd baseAd);
    void onAdFailedToPlay(BaseAd baseAd, VungleError adError);
    void onAdFailedToLoad(BaseAd baseAd, VungleError adError);
}
