/* Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads, not served here). */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
