/*
 * Queues the welcome-coin dialog on the home view model while preferences report that it has not
 * been shown.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.ui.screens.main.home.HomeDialogState
import com.android.now.tellato.ui.screens.main.home.HomeDialogType
import analytics.AnalyticsHub

class WelcomeCoinLambda(private val viewModel: HomeViewModel,) {//控制首页欢迎金币弹窗的显示
    suspend operator fun invoke(value: Boolean) {
        if (!AppPreferences.hasShownWelcomeCoin()) {
            // The entry is stamped with the current time and a null third field, then logged under
            // s_HomeDialog.
            val s = HomeDialogState(HomeDialogType.WELCOME_COIN, System.currentTimeMillis(), null)
            viewModel.dialogQueue.enqueue(s)
            AnalyticsHub.instance.tag("s_HomeDialog")
            AnalyticsHub.instance.debug(WelcomeDialogCallback(s,2))
        }
    }
}
