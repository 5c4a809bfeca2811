/*
 * Writes today's date under the launch-dialog date key, using LocalDate.toString, which gives ISO
 * yyyy-MM-dd. It then logs success under s_Recommend, or, if the write throws, logs the exception
 * without rethrowing it.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import tracking2.AnalyticsHub
import java.time.LocalDate

suspend fun DailyPopupFlagSuspend() {
    val logger = AnalyticsHub
    try {
        AppPreferences
            .putValue(PreferenceKeys.launchDialogDate, LocalDate.now().toString(), "标记今天已显示启动弹窗")
        logger.tag("s_Recommend")
        logger.log(MessageSupplier(4))
    } catch (e: Exception) {
        logger.tag("s_Recommend")
        logger.logError(e, MessageSupplier(5))
    }
}
