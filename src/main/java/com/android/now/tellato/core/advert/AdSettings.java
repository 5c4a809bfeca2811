/*
 * Supplies the ad platform configuration as four lazily built values. Each value is created by an
 * AppLogAction with its own kind (4 to 7) on first getValue and then reused for this instance.
 */
package com.android.now.tellato.core.advert;

import com.android.now.tellato.application.AppLogAction;

import com.synerix.android.basead3.platform.AdPlatformConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdSettings implements AdPlatformConfig {
    public final Lazy sdkLazy = LazyKt.lazy(new AppLogAction(4));
    public final Lazy configLazy = LazyKt.lazy(new AppLogAction(5));
    public final Lazy trackerLazy = LazyKt.lazy(new AppLogAction(6));
    public final Lazy reporterLazy = LazyKt.lazy(new AppLogAction(7));
}
