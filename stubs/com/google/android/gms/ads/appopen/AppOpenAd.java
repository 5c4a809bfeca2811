/* Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads, not served here):
 * every load completes with a fake ad, whose show plays the callbacks (shown, impression, paid,
 * dismissed). Preloading is never started here, so no preloaded ad is available to poll. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.StandInFullScreenAd;

public class AppOpenAd extends StandInFullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        StandIn.post(() -> callback.onAdLoaded(new AppOpenAd(adUnitId)));
    }

    public static boolean isAdAvailable(Context context, String adUnitId) {
        return false;
    }

    public static AppOpenAd pollAd(Context context, String adUnitId) {
        return null;
    }

    public void show(Activity activity) {
        play(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
