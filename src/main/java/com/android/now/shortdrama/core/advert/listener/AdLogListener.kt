/*
 * Writes every ad event of the platform to the s_ad log, counts each paid value towards the
 * revenue trackers, and tells the waiting screen's listener when a full-screen ad it showed is
 * closed.
 */
package com.android.now.shortdrama.core.advert.listener

import ads.listener.AdEventListener
import ads.revenue.AdValueTracker
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.ad.base.AdType
import error.AdErrorInfo
import error.AdLoadException
import logging.AnalyticsHub
import model.AdEarnedReward
import model.AdValue

/**
 * Holds no state of its own; the only shared value it touches is AdListenerHolder.current, read
 * anew on each close or show failure.
 */
object AdLogListener : AdEventListener {
    private fun log(message: String) {
        // Every event handled here goes through this one call, under the s_ad tag at debug level.
        AnalyticsHub.tag("s_ad").debug { message }
    }

    /**
     * Logs first, then records revenue. When adValue or its value is null, the elvis return ends
     * the call after the log line, so no tracker changes.
     */
    override fun onAdLoaded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adValue: AdValue?) {
        log("paid: $platform $adType $adUnitId $placement $adSource $adValue")
        // Each paid value counts towards the revenue windows and the total revenue.
        val value = adValue?.value?.toFloat() ?: return
        // The application context comes from AppContextHolder, so recording needs no screen.
        val context = AppContextHolder.appContext
        // The same Float goes to the one-day, three-day, week and month trackers in that order.
        // For example, a paid value of 0.02 adds 0.02 to each of the four.
        listOf(AdValueTracker.oneDayValue, AdValueTracker.threeDayValue, AdValueTracker.weekValue, AdValueTracker.monthValue)
            .forEach { it.value.recordAdValue(context, value) }
        // Total revenue is logged once per paid value, separately from the windows.
        AdValueTracker.totalRevenueValue.value.logAdRevenue(context, value)
    }

    override fun onAdClicked(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) =
        log("click: $platform $adType $adUnitId $placement $adSource")

    override fun onAdRequested(adType: AdType, platform: String, adUnitId: String) =
        log("request: $platform $adType $adUnitId")

    override fun onAdLoadResult(platform: String, adType: AdType, adUnitId: String, adSource: String, adValue: AdValue?, duration: Long, success: Boolean) =
        log("loaded: $platform $adType $adUnitId $adSource in ${duration}ms retry=$success")

    override fun onAdRewarded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adEarnedReward: AdEarnedReward) =
        log("reward: $platform $adType $adUnitId $placement $adSource $adEarnedReward")

    override fun onAdCompleted() = log("foreground: no open ad shown")

    override fun onAdTimeout(timeout: Long, platform: String) = log("sdk init: $platform in ${timeout}ms")

    override fun onAdLoadFailed(platform: String, adType: AdType, adUnitId: String, cause: AdLoadException) =
        log("load failed: $platform $adType $adUnitId ${cause.error()}")

    override fun onAdShown(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) =
        log("impression: $platform $adType $adUnitId $placement $adSource")

    override fun onAdBatchEnd() = log("foreground")

    /**
     * This callback reports the close. After logging, it tells the waiting screen's listener, if
     * one is set. With no listener set, only the log line is written.
     */
    override fun onAdProgress(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, progress: Long) {
        log("closed: $platform $adType $adUnitId $placement $adSource after ${progress}ms")
        AdListenerHolder.current?.onAdClosed(adType, adUnitId, placement)
    }

    /**
     * Only logged; no listener is told from here.
     */
    override fun onAdClosed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) =
        log("show: $platform $adType $adUnitId $placement $adSource")

    override fun onAdShowFailed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, cause: AdErrorInfo) {
        log("show failed: $platform $adType $adUnitId $placement $adSource ${cause.error()}")
        // A failed show reaches the same onAdClosed as a real close, so a waiting screen carries
        // on whether or not the ad appeared.
        AdListenerHolder.current?.onAdClosed(adType, adUnitId, placement)
    }
}
