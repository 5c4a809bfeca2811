/* Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration (Google Mobile Ads, not served here): the request a mediation adapter gets for an app-open ad. */
package com.google.android.gms.ads.mediation;

public class MediationAppOpenAdConfiguration {
}
