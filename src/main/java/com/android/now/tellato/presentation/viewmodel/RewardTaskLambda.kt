/*
 * Starts the watch-ads reward flow. It takes the first WATCH_ADS task from the view model, reports
 * a start event, and shows a reward ad only when the task is NORMAL and today's count is under its
 * daily limit. Each failed check logs a warning and returns without showing an ad.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import logging.AppLog
import app.reward.FinalStatus
import app.reward.RewardType
import util.eventBundleOf

internal class RewardTaskLambda(private val viewModel: RewardsViewModel) {
    suspend operator fun invoke() {
        val logger = AppLog.root
        logger.tag("s_Reward")
        logger.debug { "watch_ad_task_start" }
        // A null task list is handled the same way as a list with no WATCH_ADS task.
        val task = viewModel.watchTaskState.tasks.value?.firstOrNull { it.type == RewardType.WATCH_ADS }
        if (task == null) {
            logger.tag("s_Reward")
            logger.warn { "task_not_found" }
            return
        }
        val eventParams = eventBundleOf(
            Pair("ad_count", task.adCount),
            Pair("reward_coins", task.rewardCoins)
        )
        androidx.compose.ui.input.pointer.p_2.d(logger, "s_EventAgent", "rewards_ad_start", eventParams)
            .a.zzh("rewards_ad_start", eventParams)
        // The start event is sent before this check, so it is reported even when no ad is shown.
        if (task.status != FinalStatus.NORMAL) {
            logger.tag("s_Reward")
            logger.warn { "task_not_available_$task" }
            return
        }
        val todayCount = AppPreferences.instance.getRewardAdsCount(task.id)
        // For example, with a dailyLimit of 3, a count of 3 stops here and a count of 2 goes on.
        if (todayCount >= task.dailyLimit) {
            logger.tag("s_Reward")
            logger.warn { "daily_limit_reached_$todayCount" }
            return
        }
        logger.tag("s_Reward")
        logger.debug { "show_ad_start_$todayCount" }
        viewModel.adManager.showRewardAd(
            "RewardTaskAd",
            androidx.compose.foundation.text.input.internal.s_2(viewModel, task)
        )
    }
}
