/*
 * Supplies the ad platform configuration as four lazily built values. Each value is created by an
 * AppLogAction with its own kind (4 to 7) on first getValue and then reused for this instance.
 * The consent manager (configLazy) and the placement checker (reporterLazy) are what the platform
 * reads; the fallback ad serves the units in fallbackAdUnitIds when the remote A/B group asks.
 */
package com.android.now.tellato.core.advert;

import com.android.now.shortdrama.core.advert.AdShowController;
import com.android.now.tellato.application.AppLogAction;

import com.synerix.android.basead3.BaseAd;
import com.synerix.android.basead3.platform.AdPlatformConfig;
import com.synerix.android.basead3.ump.CheckShowWindowContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdSettings implements AdPlatformConfig {
    public final Lazy sdkLazy = LazyKt.lazy(new AppLogAction(4));
    public final Lazy<CheckShowWindowContinuation> configLazy = LazyKt.lazy(new AppLogAction<CheckShowWindowContinuation>(5));
    public final Lazy trackerLazy = LazyKt.lazy(new AppLogAction(6));
    public final Lazy<AdShowChecker> reporterLazy = LazyKt.lazy(new AppLogAction<AdShowChecker>(7));

    /** Units the fallback ad may serve; the app names none. */
    public final List<String> fallbackAdUnitIds = new ArrayList<>();

    public AdShowChecker getAdShowChecker() {
        return reporterLazy.getValue();
    }

    public AdShowController getFallbackAd() {
        return new AdShowController(BaseAd.INSTANCE.getPlatform());
    }
}
