/* Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads, not served
 * here): every load completes with a fake ad, whose show plays the callbacks (shown, impression,
 * paid, dismissed). Preloading is never started here, so no preloaded ad is available to poll. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.StandInFullScreenAd;

public class InterstitialAd extends StandInFullScreenAd {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StandIn.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public static boolean isAdAvailable(Context context, String adUnitId) {
        return false;
    }

    public static InterstitialAd pollAd(Context context, String adUnitId) {
        return null;
    }

    public void show(Activity activity) {
        play(null);
    }
}
