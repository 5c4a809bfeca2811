/*
 * Runs dispatchRewardOutcome under a 30-second limit. A timeout or any other exception becomes a
 * FAILED state, and the callback is told and then cleared. The finally block resets loading and
 * unlockJob whatever the outcome.
 */
package com.android.now.tellato.core.advert

import analytics.AnalyticsHub
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun RewardAdManager2.watchRewardTimeout() {
    AnalyticsHub.logger.tag("s_RewardAdManager")
    AnalyticsHub.logger.debug(LogMessageAction(12))

    try {
        try {
            withTimeout(30000L) {
                dispatchRewardOutcome()
            }
        } catch (e: TimeoutCancellationException) {
            AnalyticsHub.logger.tag("s_RewardAdManager")
            AnalyticsHub.logger.debug(LogMessageAction(14))

            state.value = UnlockStatus.FAILED
            callback?.onResult(false)
            callback?.onClosed()
            callback = null
        } catch (e: Exception) {
            AnalyticsHub.logger.tag("s_RewardAdManager")
            AnalyticsHub.logger.error(e, LogMessageAction(15))

            state.value = UnlockStatus.FAILED
            callback?.onResult(false)
            callback?.onClosed()
            callback = null
        }

    } finally {
        loading = false
        unlockJob = null

        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.debug(LogMessageAction(13))
    }
}
