/*
 * Builds a map from ad unit keys to per-format ad loaders, choosing the loader class from each
 * unit's AdType. Units with an empty adId are skipped, and types without a loader get no entry.
 * The lazy delegate builds the map on first access and reuses it afterwards, and each loader
 * receives this platform and the application context.
 */
package com.synerix.android.admob3.platform

import admodule.AppAdModule
import com.android.now.tellato.core.advert.AdSettings
import com.synerix.android.admob3.ad.appopen.AppOpenAdManager
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.ad.base.AdManager
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager
import nativeads.NativeAdFactory

class AdMobPlatform(
    appAdModule: AppAdModule,
    componentFactory: AdSettings
) : AdPlatformManager(appAdModule, componentFactory) {
    val testDeviceIds = arrayListOf<String>()

    val lazyAds: Lazy<HashMap<String, AdManager>?> = lazy {
        val list = hashMapOf<String, AdManager>()
        // Entries whose adId is empty never reach a factory, so their keys are absent from the
        // map.
        adUnitEntries.filter { it.value.adId.isNotEmpty() }.forEach { entry ->
            val adUnitId = entry.value
            when (adUnitId.adType) {
                AdType.Native -> {
                    NativeAdFactory(
                        AppContextHolder.appContext,
                        adUnitId,
                        this@AdMobPlatform
                    )
                }

                // Interstitial, app-open and reward units all use AppOpenAdManager; only the last
                // constructor argument (1, 0 or 2) differs between them.
                AdType.Interstitial -> {
                    AppOpenAdManager(
                        AppContextHolder.appContext,
                        adUnitId,
                        this@AdMobPlatform,
                        1
                    )
                }

                AdType.AppOpen -> {
                    AppOpenAdManager(
                        AppContextHolder.appContext,
                        adUnitId,
                        this@AdMobPlatform,
                        0
                    )
                }

                AdType.Reward -> {
                    AppOpenAdManager(
                        AppContextHolder.appContext,
                        adUnitId,
                        this@AdMobPlatform,
                        2
                    )
                }

                else -> {
                    // Any other AdType yields null, which the ?.let below drops instead of
                    // storing.
                    null
                }
            }?.let {
                list[entry.key] = it
            }
        }
        return@lazy list
    }

}
