/* Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served here): a native
 * load completes with a fake NativeAd on the main thread. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public boolean isLoading() { return loading; }

    /**
     * Ignores the request and always succeeds in this stub, with no network, unlike the SDK, which
     * can report a failure through onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        StandIn.post(() -> {
            loading = false;
            if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd(adListener));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(nativeListener, adListener); }
    }
}
