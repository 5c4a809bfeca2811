package com.android.now.tellato.core.advert

import admodule.AppAdModule
import com.synerix.android.admob3.platform.AdmobPlatform
import java.util.concurrent.atomic.AtomicBoolean

object AdPlatformFactory {
    // Config
    val platform = lazy { AdSettings() }
    // State
    val initialized = AtomicBoolean(false)

    // Platform
    fun createPlatform(): AdmobPlatform {
        val adCfg = platform.value
        val units = adUnitIds
        // The platform holds exactly adUnitIds and nothing else, keyed by unit id.
        return AdmobPlatform(AppAdModule(units.associateBy { it.adId }), adCfg)

    }

    /**
     * distinct() keeps one entry if UNLOCK_AD and GOLD_AD hold the same id, so no unit is
     * registered twice.
     */
    val adUnitIds by lazy {
        listOf(UNLOCK_AD, GOLD_AD)
            .distinct()
    }
}
