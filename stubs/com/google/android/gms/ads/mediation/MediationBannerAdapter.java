/* Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdapter (Google Mobile Ads, not served here): marks a mediation adapter that serves banners. */
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
