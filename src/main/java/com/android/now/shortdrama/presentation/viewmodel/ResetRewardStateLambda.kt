/*
 * Resets the reward screen in the same way as the reward reset block: it zeroes coins and elapsed
 * time, clears the stored check-in record and sets loading on. It also sets the dialog and
 * progress flags to false. Logging goes to the "s_Reward" scope at the start and end.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.local.preferences.CheckInPreferences
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

// 重置奖励状态
class ResetRewardStateLambda(val owner: RewardsViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val analytics = AnalyticsHub.instance
        analytics.setScope("s_Reward")
        analytics.logEvent(TaskStateLogMessages(24))
        // 记录状态
        analytics.setScope("s_Reward")
        analytics.logEvent(RewardStateAction(owner, 5))
        owner.coinsMutable.value = 0
        owner.elapsedTimeMutable.value = 0L
        val userCheckInPreferences = CheckInPreferences.instance
        // Storage is zeroed together with the in-memory values so that both agree.
        userCheckInPreferences.saveRecord(0, 0L)
        owner.loadingMutable.value = true
        owner.dialogMutable.value = false
        owner.progressMutable.value = false
        // 记录状态
        analytics.setScope("s_Reward")
        analytics.logEvent(RewardStateAction(owner, 6))
        analytics.setScope("s_Reward")
        analytics.logEvent(TaskStateLogMessages(25))
    }
}
