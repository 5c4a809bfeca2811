/* Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served here):
 * initialization completes on the main thread with every adapter ready; no network. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean initialized;

    private MobileAds() {}

    /**
     * Marks the SDK initialized at once and reports one ready entry, with no network; the SDK
     * reports each adapter's status after its own setup.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        final InitializationStatus status = () -> Collections.<String, AdapterStatus>singletonMap(
                "com.google.android.gms.ads.MobileAds", new AdapterStatus(AdapterStatus.State.READY, "", 0));
        if (listener != null) StandIn.post(() -> listener.onInitializationComplete(status));
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static boolean isInitialized() { return initialized; }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }
}
