/*
 * Passes both load outcomes to logAdResults. preloadJob is cleared in finally whether the loads
 * succeeded, timed out or threw, so a later dispatchRewardOutcome finds no job to wait on.
 */
package com.android.now.tellato.core.advert

import analytics.AnalyticsHub
import kotlinx.coroutines.TimeoutCancellationException

// Preloads the reward and interstitial unlock ads and hands both results over.
internal suspend fun RewardAdManager2.preloadRewardUnlock() {
    AnalyticsHub.logger.tag("s_RewardAdManager")
    AnalyticsHub.logger.debug(LogMessageAction(6))
    try {
        val rewardResult = AdManager.loadAd(
            UNLOCK_AD.adId,
            "RewardUnlock",
            adLoadTimeout.value
        )

        val interstitialResult = AdManager.loadAd(
            GOLD_AD.adId,
            "InterstitialUnlock",
            adLoadTimeout.value
        )

        RewardAdManager2.logAdResults(
            this,
            rewardResult,
            interstitialResult
        )

    } catch (e: TimeoutCancellationException) {
        // Failures here are only logged. Neither state nor callback is touched, because
        // dispatchRewardOutcome does its own loading and reporting.
        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.debug(LogMessageAction(8))
    } catch (e: Exception) {
        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.error(e, LogMessageAction(9))
    } finally {
        preloadJob = null
        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.debug(LogMessageAction(7))
    }
}
