/* Stand-in for com.google.android.gms.ads.mediation.MediationBannerListener (Google Mobile Ads, not served here): what a mediation adapter reports about its banner. */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);
    void onAdOpened(MediationBannerAdapter adapter);
    void onAdClicked(MediationBannerAdapter adapter);
    void onAdLeftApplication(MediationBannerAdapter adapter);
}
