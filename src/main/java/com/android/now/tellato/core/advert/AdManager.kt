package com.android.now.tellato.core.advert

import app.reward.ErrorInfo
import com.android.now.tellato.application.AppLogAction
import com.synerix.android.basead3.AdSdk
import com.synerix.android.basead3.ad.base.AdInstance
import com.synerix.android.basead3.ump.UmpConsentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object AdManager {

    /** This manager, for callers that hold it lazily. */
    @JvmField
    val lazyInstance: Lazy<AdManager> = lazyOf(this)

    val configLazy = lazy(AppLogAction<UmpConsentManager>(11))
    val adapterLazy = lazy(AppLogAction<HashMap<String, Long>>(12))
    val trackerLazy = lazy(AppLogAction<Any?>(13))
    val loaderLazy = lazy(AppLogAction<Any?>(14))

    /** The UMP consent manager that the ad platform waits on. */
    val consentManager get() = configLazy

    internal fun isEnabled(): Boolean = true


    /**
     * Looks the ad up by unit id only. The placement plays no part here.
     */
    fun isReady(adUnitId: String): Boolean {
        val ad = AdSdk.platform?.getAdInternal(adUnitId, "")
        return ad?.currentAd?.isValid() == true
    }

    internal fun getAdInstance(adUnitId: String, placement: String): AdInstance? {
        return AdSdk.platform
            ?.getAdInternal(adUnitId, placement)
            ?.requestAd(placement)
    }

    fun canShowAd(adUnitId: String, placement: String, trackEvent: Boolean): Boolean {
        // A blocked placement logs no events and is always reported as not ready.
        val blocked = AdPlatformFactory.platform.value.adShowChecker.isPlacementBlocked(null, placement)
        var ready = false
        if (!blocked) {
            if (trackEvent) {
                AdSdk.platform?.logEvent("ad_start_to_show", adUnitId, placement)
            }
            val instance = getAdInstance(adUnitId, placement)
            if (instance != null && instance.isValid()) {
                ready = true
            }
            // The success event is logged only after the start event and only when an instance is
            // loaded.
            if (trackEvent && ready) {
                AdSdk.platform?.logEvent("ad_success_to_show", adUnitId, placement)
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
        timeout: Long? = null
    ): AdLoadResult = suspendCancellableCoroutine { continuation ->
        val scope = MainScope()
        if (AdPlatformFactory.platform.value.adShowChecker.isPlacementBlocked(null, placement)) {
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
                ?.getAdInternal(adUnitId, "")
                ?.awaitAdWithTimeout(placement, l2)

            if (instance != null) {
                if (continuation.isActive)
                    continuation.resume(AdSuccess(instance))
            } else {
                if (continuation.isActive)
                    continuation.resume(AdFailure(ErrorInfo.LOAD_FAILED))
            }
        }


    }

    /**
     * Suspends while the unit's full-screen ad is on screen: its type is in the platform's
     * loadedUnits from shown to dismissed. Returns at once without a platform or the unit, and
     * when the ad does not come up within 5 s.
     */
    suspend fun awaitAdClosed(adUnitId: String) {
        val platform = AdSdk.platform ?: return
        val adType = platform.getAdInternal(adUnitId, "")?.adType ?: return
        // The show callbacks arrive after the show call returns, so the ad may not be up yet.
        withTimeoutOrNull(5000L) { while (adType !in platform.loadedUnits) delay(100L) } ?: return
        while (adType in platform.loadedUnits) delay(100L)
    }

    internal fun isAdLoaded(adUnitId: String, placement: String): Boolean {
        return getAdInstance(adUnitId, placement)?.canShow(placement) == true
    }


    /** No membership is sold here, so no user is a member. */
    fun isVip(): Boolean = false

    /** Starts loading the unit's ad when none is ready. */
    fun preloadAd(adUnitId: String, placement: String) {
        getAdInstance(adUnitId, placement)
    }
}
