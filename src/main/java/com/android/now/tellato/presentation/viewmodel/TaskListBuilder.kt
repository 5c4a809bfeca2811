/*
 * Builds the reward task list shown to the user from a coin config and three stored maps:
 * progress, claim status and completion count. Each map is keyed by taskName, and a missing entry
 * defaults to zero or unclaimed with an empty date. Each task is copied with a FinalStatus and
 * today's completion count. Stored dates are compared as ISO strings with today's LocalDate, so
 * records from other days count as stale. Finished tasks then move to the end of the list, and the
 * order inside each group is kept.
 */
package com.android.now.tellato.presentation.viewmodel

import analytics.AnalyticsHub
import com.android.now.tellato.presentation.viewmodel.RewardValueLog as AdvertExposureEvent
import com.android.now.tellato.data.CoinsChangedEvent
import com.android.now.tellato.data.local.preferences.ClaimStatus
import com.android.now.tellato.data.local.preferences.PrefsLogAction
import com.android.now.tellato.data.local.preferences.PrefsLogAction2
import com.android.now.tellato.data.local.preferences.RewardCount
import com.android.now.tellato.data.local.preferences.RewardProgress
import com.android.now.tellato.data.repository.RepositoryTextEvent
import com.android.now.tellato.data.repository.drama.DramaMapEvent
import logext.LoggerProvider as ImageDecoderRegistry
import app.reward.FinalStatus
import app.reward.ResetCycle
import app.reward.RewardCoinConfig
import app.reward.RewardTaskData
import app.reward.RewardType
import java.time.LocalDate

class TaskListBuilder(private val viewModel: RewardsViewModel) {

    /**
     * The result is null when config is null or its rewardTask list is null.
     */
    fun build(config: RewardCoinConfig?, watchSeconds: Int, progressMap: Map<String, RewardProgress>, claimMap: Map<String, ClaimStatus>, countMap: Map< String, RewardCount>):List<RewardTaskData>?{
        val today = LocalDate.now().toString()
        // Integer division gives whole minutes, so 359 seconds becomes 5.
        val nowMinutes = watchSeconds / 60
        val logger = AnalyticsHub
        logger.setTag("s_Task")
        logger.debug(RewardLogAction(26))
        logger.setTag("s_Task")
        logger.debug(DramaShowEvent(config, 0))
        logger.setTag("s_Task")
        logger.debug(TaskLogEvent(4))
        logger.setTag("s_Task")
        logger.debug(RepositoryTextEvent(today, 27))
        logger.setTag("s_Task")
        logger.debug(PrefsLogAction(watchSeconds, nowMinutes, 8))
        logger.setTag("s_Task")
        logger.debug(DramaMapEvent(progressMap, 1))
        logger.setTag("s_Task")
        logger.debug(DramaMapEvent(claimMap, 2))
        // Ad-watch tasks are left out while adsEnabled is set
        val updatedList = config?.rewardTask
            ?.filter { !viewModel.adsEnabled || it.rewardType != RewardType.WATCH_ADS }
            ?.map { taskData ->
            val taskKey = taskData.taskName
            val maxCount = taskData.maxCompletedCount
            val type = taskData.rewardType
            val rewardPerClaim = taskData.rewardAmount
            val storedProgress = progressMap[taskKey] ?: RewardProgress(0, "")
            val storedClaimStatus = claimMap[taskKey] ?: ClaimStatus(false, "")
            val storedRewardCount = countMap[taskKey] ?: RewardCount(0, "")
            val savedDate = storedProgress.date
            val claimed = storedClaimStatus.claimed
            val claimDate = storedClaimStatus.date
            val countToClaim = storedRewardCount.count
            val countDate = storedRewardCount.date
            // Watch-time tasks take the live minute count, while every other type uses the stored
            // progress whatever its date.
            val progress = when (type) {
                RewardType.WATCH_TIME_MINUTES -> nowMinutes
                else -> storedProgress.progress
            }
            ImageDecoderRegistry.logger().info(RepositoryTextEvent(taskKey, 28))
            ImageDecoderRegistry.logger().info(TaskLogEvent2(taskData, 9))
            ImageDecoderRegistry.logger().info(TaskLogEvent2(taskData, 10))
            ImageDecoderRegistry.logger().info(TaskLogEvent2(taskData, 8))
            ImageDecoderRegistry.logger().info(CoinsChangedEvent(progress, 21))
            ImageDecoderRegistry.logger().info(RepositoryTextEvent(savedDate, 29))
            ImageDecoderRegistry.logger().info(AdvertExposureEvent(claimed, 7))
            ImageDecoderRegistry.logger().info(TaskTextEvent(claimDate, 0 ))
            ImageDecoderRegistry.logger().info(CoinsChangedEvent(countToClaim, 22 ))
            ImageDecoderRegistry.logger().info(TaskTextEvent(countDate, 1))

            // The branches are checked in order and the first match wins.
            val finalStatus = when {
                // Ad tasks look only at the count and claim fields, never at progress. With
                // maxCount 5, a count of 5 dated today gives FINISH. The same count dated
                // yesterday fails both count branches and ends up NORMAL.
                type == RewardType.WATCH_ADS -> {
                    when {
                        countToClaim >= maxCount && countDate == today -> {
                            ImageDecoderRegistry.logger().info(TaskLogEvent(5))
                            FinalStatus.FINISH
                        }
                        // A claim record dated today but not yet claimed means a reward is waiting
                        // to be collected.
                        claimDate == today && !claimed -> {
                            ImageDecoderRegistry.logger().info(TaskLogEvent(6))
                            FinalStatus.COMPLETED
                        }
                        countToClaim < maxCount -> {
                            ImageDecoderRegistry.logger().info(RewardLogAction(27))
                            FinalStatus.NORMAL
                        }
                        else -> {
                            ImageDecoderRegistry.logger().info(RewardLogAction(28))
                            FinalStatus.NORMAL
                        }
                    }
                }
                 // A claimed one-time task stays finished whatever its dates say.
                 taskData.resetCycle == ResetCycle.ONCE && claimed -> {
                            ImageDecoderRegistry.logger().info(RewardLogAction(29))
                            FinalStatus.FINISH
                        }

                // rewardAmount doubles as the progress threshold, so with an amount of 10, an
                // unclaimed progress of 12 gives COMPLETED. The guard that the amount is above
                // zero keeps zero-amount tasks out of COMPLETED and FINISH.
                taskData.resetCycle == ResetCycle.ONCE && progress >= rewardPerClaim && rewardPerClaim > 0 && !claimed -> {
                    ImageDecoderRegistry.logger().info(TaskLogEvent(0))
                    FinalStatus.COMPLETED
                }
                // A daily task whose progress was stored on another day goes back to NORMAL before
                // the progress checks run. An empty savedDate skips this branch.
                taskData.resetCycle == ResetCycle.DAILY && savedDate.isNotEmpty() && savedDate != today -> {
                    ImageDecoderRegistry.logger().info(PrefsLogAction2(savedDate,today,4))
                    FinalStatus.NORMAL
                }
                // A claim made on an earlier day fails here and also fails the unclaimed branch
                // below, so it falls through to NORMAL.
                progress >= rewardPerClaim && rewardPerClaim > 0 && claimed && claimDate == today ->{
                    ImageDecoderRegistry.logger().info(TaskLogEvent(1))
                    FinalStatus.FINISH
                }       
                progress >= rewardPerClaim && rewardPerClaim > 0 && !claimed ->{
                    ImageDecoderRegistry.logger().info(TaskLogEvent(2))
                    FinalStatus.COMPLETED
                }
                else -> {
                    ImageDecoderRegistry.logger().info(TaskLogEvent(3))
                    FinalStatus.NORMAL
                }
            }
            ImageDecoderRegistry.logger().info(com.android.now.tellato.presentation.viewmodel.RewardValueLog(finalStatus, 20 ))
            ImageDecoderRegistry.logger().info(RepositoryTextEvent(taskKey, 26 ))
            // A count stored on another day is shown as 0.
            taskData.copy(rewardState = finalStatus, completeCount = if (countDate == today) countToClaim else 0)
        }
        // Finished tasks are moved to the end of the list
        val reorderedList = updatedList?.let { list ->
            val nonCompletedList = list.filter { it.rewardState != FinalStatus.FINISH }
            val completedList = list.filter { it.rewardState == FinalStatus.FINISH }
            nonCompletedList + completedList
        }
        val resultLogger = AnalyticsHub
        resultLogger.setTag("s_Task")
        resultLogger.info(androidx.compose.foundation.pager.b_2(21, reorderedList.orEmpty()))
        return reorderedList
    }
}
