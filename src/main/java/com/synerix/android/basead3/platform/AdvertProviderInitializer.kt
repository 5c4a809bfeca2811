/*
 * Supplies an AdShowChecker on demand by returning the platform component factory's reporterLazy
 * value.
 */
package com.synerix.android.basead3.platform

import com.android.now.tellato.core.advert.AdShowChecker

class AdvertProviderInitializer(
    private val platform: AdPlatformManager,
) : () -> AdShowChecker {
    override fun invoke(): AdShowChecker {
        return platform.componentFactory.reporterLazy.value
    }
}
