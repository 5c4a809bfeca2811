/*
 * Consumes a pending unlock only once: it fires onClaimed, then drops the callback and clears
 * unlockPending, so a second call logs and returns false.
 */
package com.android.now.tellato.core.advert

import analytics.AnalyticsHub

internal suspend fun RewardAdManager2.consumePendingReward(): Boolean {
    if (!unlockPending) {
        AnalyticsHub.logger.tag("s_RewardAdManager")
        AnalyticsHub.logger.debug(LogMessageAction(10))
        return false
    }

    AnalyticsHub.logger.tag("s_RewardAdManager")
    AnalyticsHub.logger.debug(LogMessageAction(11))

    callback?.onClaimed()
    callback = null
    unlockPending = false
    return true
}
