/*
 * Supplies the UmpConsentManager on demand by returning the platform component factory's
 * configLazy value.
 */
package com.synerix.android.basead3.platform

import com.synerix.android.basead3.ump.UmpConsentManager

class UmpInitializer(
    private val platform: AdPlatformManager,
) : () -> UmpConsentManager {
    override fun invoke(): UmpConsentManager {
        return platform.componentFactory.configLazy.value
    }
}
