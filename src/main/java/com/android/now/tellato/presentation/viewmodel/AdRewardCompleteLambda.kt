/*
 * Runs after a reward ad finishes. It stores the task id in AppPreferences, claims the task's
 * reward through RewardsViewModel, and then reports a completion event for the task.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import logging.AppLog
import app.reward.RewardTaskData
import util.eventBundleOf

internal class AdRewardCompleteLambda(private val watchAdTask: RewardTaskData, private val viewModel: RewardsViewModel) {
    suspend operator fun invoke() {
        AppPreferences.instance.saveAdRewards(watchAdTask.id)
        RewardsViewModel.claimWatchAdReward(viewModel, watchAdTask)
        // Uses the same ad_count and reward_coins keys as the start event that RewardTaskLambda
        // sends.
        val eventParams = eventBundleOf(
            Pair("ad_count", watchAdTask.adCount),
            Pair("reward_coins", watchAdTask.rewardCoins)
        )
        androidx.compose.ui.input.pointer.p_2.d(AppLog.root, "s_EventAgent", "rewards_ad_complete", eventParams)
            .a.zzh("rewards_ad_complete", eventParams)
    }
}
