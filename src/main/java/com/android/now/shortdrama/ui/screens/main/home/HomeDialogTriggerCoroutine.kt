/*
 * Checks whether the rating window should show for a trigger and then advances the home dialog
 * queue. The next dialog comes at once when the rating window is not shown, or after a two-second
 * pause when it is, so the system rating sheet appears first. A null trigger falls back to
 * FIRST_FINISHED_WATCH.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.star.FromValueHolder
import com.android.now.shortdrama.ui.star.ShowRateWindowTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AnalyticsHub

internal suspend fun HomeFragment.showHomeDialogTrigger(
    activity: FragmentActivity,
    triggerType: FromValueHolder?
) {
    val from = triggerType ?: FromValueHolder.FIRST_FINISHED_WATCH
    val logger = AnalyticsHub.logger
    logger.tag("s_Star")
    logger.info { "导流判断开启 ${from.name}" }
    val showRate =
        withContext(Dispatchers.Main) { ShowRateWindowTask(activity, from) }
    if (!showRate) {
        logger.tag("s_HomeDialog")
        logger.debug { "无需导流，继续展示下个弹窗" }
        viewModel.showNextDialog()
        return
    }
    logger.tag("s_HomeDialog")
    logger.debug { "等待2s，由原生系统评分后展示，在展示下个弹窗" }
    //等待2s
    delay(2000L)
    viewModel.showNextDialog()
    logger.tag("s_HomeDialog")
    logger.debug { "结束等待" }
}
