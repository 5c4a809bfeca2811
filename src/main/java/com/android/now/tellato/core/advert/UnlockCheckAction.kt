/*
 * Loads the rewarded unlock ad and then the interstitial unlock ad one after the other, each with
 * the manager's timeout. It turns the pair of results into either a SUCCESS state on the manager's
 * state flow or a retry-or-unlock call, and logs the outcome under the s_ad tag.
 */
package com.android.now.tellato.core.advert

import logging.AnalyticsHub

/**
 * UnlockCheckAction
 * ------------------
 * EN:
 *   Checks both rewarded and interstitial ad results and sends proper analytics.
 * ZH:
 *   检查激励与插屏广告结果并记录相应的数据埋点。
 */
internal class UnlockCheckAction(private val manager: RewardAdManager) {

    suspend fun run() {
        val rewardResult = AdManager.loadAd(
            UNLOCK_AD.adId,
            "RewardUnlock",
            RewardAdManager.timeoutMillis(manager),
        )
        val interResult = AdManager.loadAd(
            GOLD_AD.adId,
            "InterstitialUnlock",
            RewardAdManager.timeoutMillis(manager),
        )
        val events = manager.stateFlow
        // The rewarded result is checked first, so its success sets SUCCESS even if the
        // interstitial failed. If neither result is AdSuccess and either is not AdFailure, no
        // branch runs and nothing is logged.
        when {
            rewardResult is AdSuccess -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_ad")
                logger.log { RewardScene.UnlockRewardSuccess }
                events.value = AdLoadState.SUCCESS
            }
            interResult is AdSuccess -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_ad")
                logger.log { RewardScene.UnlockInterSuccess }
                events.value = AdLoadState.SUCCESS
            }
            rewardResult is AdFailure && interResult is AdFailure -> {
                val logger = AnalyticsHub.logger
                logger.tag("s_ad")
                logger.log { RewardScene.UnlockBothFail }
                manager.retryOrUnlock()
            }
        }
    }
}
