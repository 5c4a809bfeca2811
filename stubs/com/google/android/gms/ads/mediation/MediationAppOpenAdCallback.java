/* Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdCallback (Google Mobile Ads, not served here): the events a mediation app-open ad reports. */
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
}
