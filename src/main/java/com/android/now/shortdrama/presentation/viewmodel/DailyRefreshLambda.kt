/*
 * Resets the reward task groups at most once per calendar day. It compares today's date string
 * with stored text and returns early on a match. Otherwise it resets the groups and then writes
 * today's date under the last-refresh key, so a reset that throws leaves the stored date
 * unchanged. All exceptions are caught and logged.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import java.time.LocalDate
import tracking2.AnalyticsHub

/**
 * [RewardsViewModel] 的每日刷新协程。
 *
 * 若今天尚未刷新过任务，则重置任务组并保存今天的日期。
 */
internal class DailyRefreshLambda(
    private val viewModel: RewardsViewModel,
) {
    /**
     * 执行每日刷新（异步）。
     */
    suspend operator fun invoke() {
        try {
            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "daily_refresh_enter" }
            // LocalDate.now() uses the system default time zone, so the day changes at local
            // midnight, and toString gives the yyyy-MM-dd form.
            val today = LocalDate.now().toString()
            val lastDate = AppPreferences.instance.readRawText()

            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "daily_refresh_check: today=$today, last=$lastDate" }

            // 今天已刷新过则不再刷新
            val isSameDay = lastDate == today

            if (isSameDay) {
                AnalyticsHub.setSection("s_Reward")
                AnalyticsHub.track { "daily_refresh_same_day" }
                return
            }

            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "task_refresh_start" }

            // 重置用户任务组
            viewModel.resetTaskGroups()

            // 保存今日刷新日期
            AppPreferences.instance.putValue(PreferenceKeys.lastTaskRefreshDate, today, "设置最后任务刷新日期")

            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "daily_refresh_completed: $today" }

            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "task_refresh_end" }
        } catch (e: Exception) {
            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.trackError(e) { "task_refresh_exit" }
        }
    }
}
