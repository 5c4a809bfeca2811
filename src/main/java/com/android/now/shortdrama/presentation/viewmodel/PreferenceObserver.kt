/*
 * On each call, queues a recommend dialog on the home view model's dialog queue when the
 * preferences report a new day. The dialog is stamped with the current time and has no extra
 * payload.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.ui.screens.main.home.HomeDialogState
import com.android.now.shortdrama.ui.screens.main.home.HomeDialogType
import tracking2.AnalyticsHub

/**
 * [HomeViewModel] 的偏好变化协程。
 *
 * 新的一天时，向首页弹窗队列加入推荐弹窗。
 */
class PreferenceObserver(
    private val viewModel: HomeViewModel,
) {
    /**
     * 执行偏好变化（异步）。
     */
    suspend operator fun invoke(value: Boolean) {
        // 每天首次进入才展示弹窗
        val isNewDay = AppPreferences.instance.isNewDay()
        // Each call that sees a new day adds another entry, because this code does not check the
        // queue for an existing one.
        if (isNewDay) {
            val dialogState = HomeDialogState(HomeDialogType.RECOMMEND, System.currentTimeMillis(), null)
            viewModel.dialogQueue.add(dialogState)

            AnalyticsHub.setSection("s_HomeDialog")
            AnalyticsHub.track { "welcome_dialog_opened: $dialogState" }
        }
    }
}
