/* Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAd (Google Mobile Ads, not served here): an app-open ad loaded by a mediation adapter. */
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAd {
}
