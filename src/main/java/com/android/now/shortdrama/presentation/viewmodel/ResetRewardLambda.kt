/*
 * Resets the reward screen to its starting state. It zeroes coins and elapsed time, clears the
 * stored check-in record, and sets loading on, logging to the "s_Reward" scope before and after.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.local.preferences.CheckInPreferences
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

// 重置奖励状态
class ResetRewardLambda(val owner: RewardsViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val analytics = AnalyticsHub.instance
        analytics.setScope("s_Reward")
        analytics.logEvent(TaskStateLogMessages(22))
        // 记录状态
        analytics.setScope("s_Reward")
        analytics.logEvent(RewardStateAction(owner, 3))
        owner.coinsMutable.value = 0
        owner.elapsedTimeMutable.value = 0L
        val userCheckInPreferences = CheckInPreferences.instance
        // Writes the same zeros to the stored check-in record so that storage matches the cleared
        // view-model state.
        userCheckInPreferences.saveRecord(0, 0L)
        owner.loadingMutable.value = true
        // 记录状态
        analytics.setScope("s_Reward")
        analytics.logEvent(RewardStateAction(owner, 4))
        analytics.setScope("s_Reward")
        analytics.logEvent(TaskStateLogMessages(23))
    }
}
