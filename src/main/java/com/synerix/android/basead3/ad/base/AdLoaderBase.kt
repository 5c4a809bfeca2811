/*
 * Loads one ad through a subclass's loadAd2 and retries up to a set number of times. Each attempt
 * can wait for platform initialization, then reports the request, the success or the final failure
 * to the platform tracker. Success is passed to the caller's callback and returned.
 */
package com.synerix.android.basead3.ad.base

import android.content.Context
import android.os.SystemClock
import adnetwork.AdNetwork
import aderror.AdLoadException
import com.synerix.android.basead3.platform.AdPlatformManager
import com.synerix.android.basead3.platform.NegatedBooleanLambda
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive

abstract class AdLoaderBase(
    val adPlatformImpl: AdPlatformManager,
    val adType: AdType,
) {

    abstract suspend fun loadAd2(context: Context, adId: String): LoadedAd?

    suspend fun loadWithRetry(
        context: Context,
        adId: String,
        maxRetryTimes: Int,
        skipNetworkCheck: Boolean,
        onLoadSuccess: (LoadedAd) -> Unit,
        onLoadFailed: (Throwable) -> Unit
    ): LoadedAd? {
        // When maxRetryTimes is 0 or less, no attempt runs and null is returned.
        repeat(maxRetryTimes) {
            // Stops early once the calling coroutine is no longer active.
            if (!coroutineContext.isActive) return null
            if (!skipNetworkCheck) {
                // Wait until the ad platform has finished initializing
                adPlatformImpl.initialized.takeWhile(NegatedBooleanLambda()).collect()
            }
            val requestStartTime = SystemClock.elapsedRealtime()
            adPlatformImpl.adTracker.onAdRequested(adType, AdNetwork.Admob.name, adId)
            val ad = try {
                loadAd2(context, adId)
            } catch (e: Throwable) {
                // Only the last attempt's AdLoadException reaches onLoadFailed and the caller.
                // With maxRetryTimes 3, attempts 0 and 1 fail silently and attempt 2 throws.
                if (it == maxRetryTimes - 1 && e is AdLoadException) {
                    onLoadFailed(e)
                    adPlatformImpl.adTracker.onAdLoadFailed(AdNetwork.Admob.name, adType, adId, e)
                    throw e
                }
                // Any other error, or an earlier failure, counts as no ad, and the next attempt
                // starts at once without a delay.
                null
            }
            val costTime = SystemClock.elapsedRealtime() - requestStartTime
            if (ad != null) {
                onLoadSuccess(ad)
                adPlatformImpl.adTracker.onAdLoadResult(
                    AdNetwork.Admob.name,
                    adType,
                    adId,
                    ad.content?.name ?: "Unknown",
                    null,
                    costTime,
                    it > 0
                )
                return ad
            }
        }
        return null
    }

}
