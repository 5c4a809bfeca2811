/*
 * Stand-in for com.vungle.mediation.VungleInterstitialAdapter (Vungle's Google mediation adapter,
 * not served here): only the banner listener the app's banner callbacks report to.
 */
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public class VungleInterstitialAdapter implements MediationBannerAdapter {
    /** Set when a banner is requested; null until then. */
    public MediationBannerListener mediationBannerListener;
}
