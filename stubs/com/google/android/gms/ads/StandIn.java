/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * registry here serves. This helper holds what the stand-in ads share: a fake response from the
 * AdMob adapter, a fake paid value, and the main-thread queue the SDK calls back on. No network. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int responses;

    private StandIn() {}

    /** Runs the step on the main thread after the current work, as the SDK's callbacks arrive. */
    public static void post(Runnable step) {
        MAIN.post(step);
    }

    public static ResponseInfo response() {
        return new ResponseInfo("standin-" + (++responses), "com.google.ads.mediation.admob.AdMobAdapter");
    }

    /** One impression's estimated value: 0.001 USD. */
    public static AdValue paidValue() {
        return new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1000L);
    }

    /**
     * Plays a full-screen ad: shown, impression, paid, the optional reward step, dismissed; an ad
     * shows once, a second show fails as the SDK's does.
     */
    public static boolean showFullScreen(boolean alreadyShown, FullScreenContentCallback callback,
            OnPaidEventListener paid, Runnable reward) {
        if (alreadyShown) {
            post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(
                        new AdError(4, "The ad has already been shown.", AdError.UNDEFINED_DOMAIN));
            });
            return false;
        }
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (callback != null) callback.onAdImpression();
            if (paid != null) paid.onPaidEvent(paidValue());
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        return true;
    }
}
