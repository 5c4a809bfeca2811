/*
 * Waits briefly after the rewards screen starts, then decides whether to fire an automatic
 * check-in. Both flags are read only after the delay, so a check-in or a data load that finishes
 * within those 300 ms stops the automatic call. The check-in itself runs as a separate job rather
 * than inside this call.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.reward.CheckInStatus
import tracking2.AnalyticsHub

/**
 * [RewardsViewModel] 的预热协程。
 *
 * 等待 300 毫秒后，若尚未签到且仍处于加载状态，则以 "auto" 来源在 IO 调度器上发起签到。
 */
internal class RewardWarmupCoroutine(
    private val viewModel: RewardsViewModel,
) {
    /**
     * 执行预热（异步）。
     */
    suspend operator fun invoke() {
        // 埋点：预热开始
        AnalyticsHub.setSection("s_Reward")
        AnalyticsHub.log { "init_warmup_start" }

        AnalyticsHub.setSection("s_Reward")
        AnalyticsHub.track { "init_state: loading=${viewModel.isLoading.value}" }

        // 等待 300 毫秒
        delay(300L)

        // 仅在未签到且仍在加载时自动签到
        val notChecked = viewModel.checkInManager.status.value == CheckInStatus.NOT_CHECKED
        val isLoading = viewModel.isLoading.value

        if (notChecked && isLoading) {
            // 自动签到
            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "init_check_call" }
            // Launched in viewModelScope rather than awaited, so invoke returns at once and the
            // check-in is cancelled together with the view model.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                CheckInRewardCoroutine(viewModel, "auto").invoke()
            }
        } else {
            // 跳过自动签到
            AnalyticsHub.setSection("s_Reward")
            AnalyticsHub.track { "init_skip_has_data" }
        }
    }
}
