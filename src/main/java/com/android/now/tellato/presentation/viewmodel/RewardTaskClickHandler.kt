/*
 * Handles a tap on one reward task. It looks the task up by index in owner.taskListState, logs
 * debug events and reports a rewards_task_click analytics event with the task's name, coins,
 * button state and count. It then branches on the task's rewardState. NORMAL tasks dispatch by
 * rewardType: ad tasks launch a check-in refresh on the owner's viewModelScope, watch-time tasks
 * read stored seconds, and other tasks read a per-task count. handleMinutes and handleCount both
 * feed handleProgress, which saves a RewardProgress once the target is met; COMPLETED tasks go to
 * owner.handleTaskCompletion, and any Exception is logged, not rethrown.
 */
package com.android.now.tellato.presentation.viewmodel

import analytics.AnalyticsHolder as AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.presentation.viewmodel.TaskLogLambda
import com.android.now.tellato.data.IndexedLogEvent
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PrefsLogAction
import com.android.now.tellato.data.local.preferences.RewardProgress
import com.android.now.tellato.ui.screens.main.MainActivity
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import java.time.LocalDate
import kotlin.collections.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AnalyticsHub as AppLogger2
import logext.LoggerProvider
import app.reward.FinalStatus
import app.reward.RewardTaskData
import app.reward.RewardType
import util.BundleUtils as Bundles

/**
 * 奖励任务点击处理器
 *
 * 根据任务状态与类型处理点击：观看广告、观看时长和计数任务的进度判断与奖励保存，
 * 并上报 rewards_task_click 埋点。
 */
class RewardTaskClickHandler internal constructor(

    private val owner: RewardsViewModel,
    private val taskIndex: Int,
    private val context: Context
)
{
    suspend operator fun invoke() {
        try{
            val tasks = owner.taskListState.flow.value
            // A null list counts as size 0, so any non-negative index returns here; a negative
            // index passes, getOrNull then gives null and the null branch below does nothing.
            if ((tasks?.size ?: 0) <= taskIndex) {
                AppLogger2.tag("s_Reward")
                AppLogger2.i(
                    /** 任务列表越界*/ SectionShowEvent(taskIndex, 0, tasks )
                )
                return
            }
            val task = tasks?.getOrNull(taskIndex)
            // The local date as ISO yyyy-MM-dd text, stored with any reward saved in
            // handleProgress.
            val todayStr = LocalDate.now().toString()

            LoggerProvider.get().d(RewardLogEvent(7))
            LoggerProvider.get().d(
                IndexedLogEvent(taskIndex, 23)
            )
            LoggerProvider.get().d(TaskLogLambda(task, 11))
            LoggerProvider.get().d(TaskLogLambda(task, 12))
            LoggerProvider.get().d(TaskLogLambda(task, 13))

            LoggerProvider.get().d(DayLogEvent(todayStr,2))


            // 埋点
            val eventParams: Bundle = Bundles.bundleOf (
                "reward_name" to  task?.taskName,
                "reward_coins" to  task?.rewardCoins ,
                "button_status" to  task?.buttonState,
                "ad_count" to  task?.completeCount
            )

            AppLogger2.tag("s_EventAgent")
            AppLogger2.i(
                AnalyticsEvent("rewards_task_click",
                    eventParams,
                    1
                ))
            // The same bundle is both logged locally and sent to the analytics provider.
            AnalyticsProvider.get().logEvent("rewards_task_click", eventParams)



            // Every outcome of this match reaches the summary log below except WATCH_ADS and
            // FINISH, which return first.
            when (task?.rewardState) {
                FinalStatus.NORMAL -> {

                    LoggerProvider.get().d(RewardLogEvent(8)
                    )

                    // task is non-null here because a non-null rewardState was matched.
                    when (task.rewardType) {
                        RewardType.WATCH_ADS -> {
                            LoggerProvider.get().d(RewardLogEvent(9)
                            )
                            // The launched job is not awaited; invoke returns while it is still
                            // pending or running.
                            owner.viewModelScope.launch(Dispatchers.Main, block = com.android.now.shortdrama.presentation.viewmodel.CheckInRefreshLambda(owner))
                            return
                        }

                        RewardType.WATCH_TIME_MINUTES -> {
                           // Stored seconds, converted to whole minutes in handleMinutes.
                           val freeDuration = AppPreferences.readWatchSeconds()
                            handleMinutes(freeDuration, task, todayStr)
                        }
                        else -> {
                            // Any other reward type uses the stored drama count keyed by the
                            // task's name.
                            val freeCount = AppPreferences.readDramaCount(task.taskName)
                            handleCount(freeCount, task, todayStr)
                        }
                    }
                }
                FinalStatus.COMPLETED -> {
                    LoggerProvider.get().d(RewardLogEvent(10))
                    owner.handleTaskCompletion(task)
                }
                FinalStatus.FINISH -> {
                    LoggerProvider.get().d(RewardLogEvent(11))
                    return
                }
                null -> { }
            }

            AppLogger2.tag("s_Reward")
            AppLogger2.d(RewardLogEvent(12))

        }
        catch (e:Exception) {
            // 日志记录
            AppLogger2.tag("s_Reward")
            AppLogger2.e(e, RewardLogEvent(13))
        }

    }


    // 观看时长以秒读取，按分钟计算进度
    private suspend fun handleMinutes(freeDuration: Int, task: RewardTaskData, todayStr: String) {
        // Integer division drops partial minutes: 150 seconds gives 2.
        val minutes = freeDuration / 60
        AppLogger2.tag("s_Reward")
        AppLogger2.d(PrefsLogAction(freeDuration, minutes, 9))
        handleProgress(minutes, task, todayStr)
    }


    private suspend fun handleCount(freeCount: Int, task: RewardTaskData, todayStr: String) {
        AppLogger2.tag("s_Reward")
        AppLogger2.d(IndexedLogEvent(freeCount, 24))
        handleProgress(freeCount, task, todayStr)
    }


    /**
     * Compares progress with task.maxCompletedCount, storing the caller's todayStr alongside the
     * progress when the target is met.
     */
    private suspend fun handleProgress(progress: Int, task: RewardTaskData, todayStr: String) {
        AppLogger2.tag("s_Reward")
        AppLogger2.d(ProgressLogEvent(progress, task, 0))

        val limit = task.maxCompletedCount

        // A limit of 0 or less never saves: with limit 0 and progress 3 the first test passes but
        // limit > 0 fails. With limit 5, progress 5 saves RewardProgress(5, todayStr).
        if (progress >= limit && limit > 0) {
            // 达到目标，保存奖励信息
            AppPreferences.saveRewardInfo(task.taskName, RewardProgress(progress, todayStr))
            AppLogger2.tag("s_Reward")
            AppLogger2.d(TaskLogLambda(task, 14))
        } else {
            // Only watch-time tasks under target open MainActivity with home tab index 1; count
            // tasks under target just log.
            if (task.rewardType == RewardType.WATCH_TIME_MINUTES) {
                // 跳转首页指定标签页
                AppLogger2.tag("s_Reward")
                AppLogger2.d(TaskLogLambda(task, 15))

                val i = Intent(context, MainActivity::class.java).apply {
                    putExtra("arg_home_tab_index", 1)
                }
                context.startActivity(i)
            }
            AppLogger2.tag("s_Reward")
            AppLogger2.d(TaskLogLambda(task, 16))
        }
    }

}
