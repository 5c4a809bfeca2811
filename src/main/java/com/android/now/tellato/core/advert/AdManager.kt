package com.android.now.tellato.core.advert

import app.reward.ErrorInfo
import com.android.now.tellato.application.AppLogAction
import com.synerix.android.basead3.AdSdk
import com.synerix.android.basead3.ad.base.AdInstance
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object AdManager {

    val configLazy = lazy(AppLogAction(11))
    val adapterLazy = lazy(AppLogAction(12))
    val trackerLazy = lazy(AppLogAction(13))
    val loaderLazy = lazy(AppLogAction(14))

    internal fun isEnabled(): Boolean = true


    /**
     * Looks the ad up by unit id only. The placement plays no part here.
     */
    internal fun isReady(adUnitId: String): Boolean {
        val ad = AdSdk.platform?.findAd(adUnitId)
        return ad?.instance?.isLoaded() == true
    }

    internal fun getAdInstance(adUnitId: String, placement: String): AdInstance? {
        return AdSdk.platform
            ?.findAd(adUnitId, placement)
            ?.createInstance(placement)
    }

    fun isAdReadyToShow(adUnitId: String, placement: String, trackEvent: Boolean): Boolean {
        // A blocked placement logs no events and is always reported as not ready.
        val blocked = AdPlatformFactory.platform.adShowChecker.isPlacementBlocked(null, placement)
        var ready = false
        if (!blocked) {
            if (trackEvent) {
                AdSdk.platform?.logAdEvent("ad_start_to_show", adUnitId, placement)
            }
            val instance = getAdInstance(adUnitId, placement)
            if (instance != null && instance.isLoaded()) {
                ready = true
            }
            // The success event is logged only after the start event and only when an instance is
            // loaded.
            if (trackEvent && ready) {
                AdSdk.platform?.logAdEvent("ad_success_to_show", adUnitId, placement)
            }
        }
        return ready
    }

    /**
     * Resumes with AdFailure(INTERCEPT) for a blocked placement and with AdFailure(LOAD_FAILED)
     * when there is no platform or no instance; otherwise AdSuccess.
     */
    suspend fun loadAd(
        adUnitId: String,
        placement: String,
        timeout: Long?
    ): AdLoadResult = suspendCancellableCoroutine { continuation ->
        val scope = MainScope()
        if (AdPlatformFactory.platform.adShowChecker.isPlacementBlocked(null, placement)) {
            if (continuation.isActive)
                continuation.resume(AdFailure(ErrorInfo.INTERCEPT))
            return@suspendCancellableCoroutine
        }
        // A null timeout falls back to 30 * 1000 = 30000 ms.
        val l2 = timeout ?: 30 * 1000L

        // This job runs in its own MainScope, so cancelling the caller does not stop it; the
        // isActive checks keep a late result from resuming.
        scope.launch {
            val instance = AdSdk.platform
                ?.findAd(adUnitId)
                ?.loadInstance(placement, l2)

            if (instance != null) {
                if (continuation.isActive)
                    continuation.resume(AdSuccess(instance))
            } else {
                if (continuation.isActive)
                    continuation.resume(AdFailure(ErrorInfo.LOAD_FAILED))
            }
        }


    }

    internal fun isAdLoaded(adUnitId: String, placement: String): Boolean {
        return getAdInstance(adUnitId, placement)?.isLoaded(placement) == true
    }


}
