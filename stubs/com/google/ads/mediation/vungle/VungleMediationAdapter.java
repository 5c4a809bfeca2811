/* Stand-in for com.google.ads.mediation.vungle.VungleMediationAdapter (Vungle's Google mediation adapter, not served here): its log tag and error conversion. */
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    /** The SDK's error as an AdError of the SDK's domain, keeping its code and message. */
    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
