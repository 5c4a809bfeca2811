/* Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads, not served here). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
