package com.android.now.tellato.core.advert

import com.android.now.tellato.application.App
import com.synerix.android.admob3.platform.AdmobPlatform
import java.util.concurrent.atomic.AtomicBoolean

object AdPlatformFactory {
    // Config
    val platform by lazy {
        AdSettings(
            analyticsReceiverName = PointerIntentHost::class,
            adPlacementFormat = 0,
            appContext = App.tool,
            logSection = LOG_SECTION,
            adShowChecker = AdShowChecker::class,
            preloadPlacements = emptyList(),
        )
    }
    // State
    val initialized = AtomicBoolean(false)

    // Platform
    fun createPlatform(): AdmobPlatform {
        val adCfg = platform
        val units = adUnitIds
        // unitIds is emptied and refilled so the platform holds exactly adUnitIds and nothing
        // else.
        return AdmobPlatform({ App.tool }, adCfg).apply {
            unitIds
                .clear()
            unitIds
                .addAll(units)
        }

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
