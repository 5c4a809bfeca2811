/*
 * Settles an unlock request. Once any running preload ends, a cached reward ad is shown directly.
 * Otherwise both unlock ads are loaded in turn, and the first success chooses the path.
 */
package com.android.now.tellato.core.advert

import analytics.AnalyticsHub
import com.android.now.tellato.application.AppLogAction

internal suspend fun RewardAdManager2.dispatchRewardOutcome() {

    // Wait for a running preload before checking the cached ads.
    val job = preloadJob
    // A null or finished preload is not joined, so the cache check runs at once.
    if (job != null && job.isActive) {
        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.debug(LogMessageAction(16))
        preloadJob?.join()
    }

    if (RewardAdManager2.hasAnyRewardAd()) {
        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.debug(LogMessageAction(17))
        state.value = UnlockStatus.SUCCESS
        showRewardAd()
        return
    }

    AnalyticsHub.logger.tag("s_RewardAdManager")
    AnalyticsHub.logger.debug(LogMessageAction(18))

    // The loads run in sequence, and the interstitial is requested even when this reward load
    // already succeeded.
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

    // Reward success wins over the interstitial. If neither ad loaded, state becomes FAILED and
    // the callback is closed, then cleared.
    when {
        rewardResult is AdSuccess -> {
            AnalyticsHub.logger.tag("s_RewardAdManager")
            AnalyticsHub.logger.debug(AppLogAction(28))

            state.value = UnlockStatus.SUCCESS
            callback?.onResult(true)
            unlockReward()
        }

        interstitialResult is AdSuccess -> {
            AnalyticsHub.logger.tag("s_RewardAdManager")
            AnalyticsHub.logger.debug(AppLogAction(29))

            state.value = UnlockStatus.SUCCESS
            callback?.onResult(true)
            showInterstitialAd()
        }

        else -> {
            AnalyticsHub.logger.tag("s_RewardAdManager")
            AnalyticsHub.logger.debug(LogMessageAction(0))

            state.value = UnlockStatus.FAILED
            callback?.onResult(false)
            callback?.onClosed()
            callback = null
        }
    }
}
