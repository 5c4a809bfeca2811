/*
 * Keeps one cached ad for a single ad unit, loads it on the main thread when needed and reports
 * progress through adState. requestAd and reloadAd start a load only when the platform check
 * returns false, no load job is active and the state is not LOADING, so loads never overlap. The
 * loader is created on first use and then reused. awaitAdWithTimeout starts a load, waits on
 * adState and then reads the ad from the latest AdFailedResult.
 */
package com.synerix.android.basead3.ad.base

import android.content.Context
import com.synerix.android.basead3.platform.AdPlatformManager
import gb.AdErrorState
import gb.AdFailedResult
import gb.AdLoadState
import gb.AdResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

abstract class AdManager(
    val context: Context,
    info: AdEntityInfo,
    val adPlatformImpl: AdPlatformManager
) {
    val adType: AdType = info.adType
    val adUnitId: String = info.adId
    val autoLoad: Boolean = info.passthrough

    protected var loader: AdLoaderBase? = null
    private var loadJob: Job? = null

    var currentAd: BaseAd? = null
    val adState: MutableStateFlow<AdResult> = MutableStateFlow(AdLoadState.Idle)

    protected abstract fun createAdLoader(): AdLoaderBase

    protected open fun onAdLoaded(ad: BaseAd) { }

    /**
     * Returns the cached ad only while isValid holds. Otherwise it may start a background load and
     * returns null, so callers get the loaded ad later through adState or a later call.
     */
    fun requestAd(placement: String = "", preload: Boolean = true): BaseAd? {
        if (!adPlatformImpl.shouldShowAd(adUnitId, adType, placement, false)) {
            // use valid ad
            currentAd?.takeIf { it.isValid() }?.let { return it }

            // start ad load
            if (
                !(loadJob?.isActive ?: false)
                && adState.value != AdLoadState.Loading
            ) {
                // Drops the stale or invalid ad before loading so an outdated ad is not returned.
                currentAd = null
                if (preload) {
                    adState.value = AdLoadState.Loading
                    loadJob = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val loader = loader ?: createAdLoader().also { loader = it }
                            currentAd = loader.loadWithRetry(
                                context, adUnitId, 1, autoLoad,
                                onLoadSuccess = {
                                    currentAd = it
                                    onAdLoaded(it)
                                    adState.value = AdFailedResult(it)
                                },
                                onLoadFailed = {
                                    adState.value = AdErrorState(it)
                                },
                            )
                            // Sets the state again from the loadWithRetry result, so a load that
                            // ends with no ad leaves IDLE rather than LOADING.
                            adState.value = currentAd?.let { AdFailedResult(it) } ?: AdLoadState.Idle
                        } catch (e: Throwable) {
                            adState.value = AdErrorState(e)
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Loads quietly: it never sets LOADING, and failures leave adState unchanged.
     */
    fun reloadAd(placement: String = "reload") {
        if (
            !adPlatformImpl.shouldShowAd(adUnitId, adType, placement, false)
            && !(loadJob?.isActive ?: false)
            && adState.value != AdLoadState.Loading
        ) {
            loadJob = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val loader = loader ?: createAdLoader().also { loader = it }
                    loader.loadWithRetry(
                        context, adUnitId, 1, false,
                        onLoadSuccess = {
                            currentAd = it
                            adState.value = AdFailedResult(it)
                            onAdLoaded(it)
                        },
                        onLoadFailed = { }
                    )
                } catch (e: Throwable) {
                }
            }
        }
    }

    // suspend
    suspend fun awaitAdWithTimeout(placement: String, timeout: Long): BaseAd? {
        // use valid ad
        currentAd?.takeIf { it.isValid() }?.let { return it }

        // Collection ends once adState holds a loaded ad or an error, or when the timeout
        // elapses. The result is whatever adState holds at that point.
        withTimeoutOrNull(timeout) {
            requestAd(placement, preload = true)
            adState
                .filter { (it as? AdFailedResult)?.ad?.isValid() != false }
                .takeWhile(NotFailedFilter())
                .catch(FlowErrorIgnorer())
                .onCompletion { }
                .collect()
        }
        return (adState.value as? AdFailedResult)?.ad?.takeIf { it.isValid() }
    }
}
