/* Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback (Google Mobile Ads, not served here): the type a mediation adapter's loader reports its load result through. */
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<AdT, CallbackT> {
}
