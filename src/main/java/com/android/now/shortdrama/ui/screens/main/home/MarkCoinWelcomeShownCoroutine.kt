/*
 * Writes today's date in the device's default time zone as yyyy-MM-dd text through AppPreferences
 * under welcomeCoinDialogDate.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import java.time.LocalDate

// 标记今日已展示金币欢迎弹窗
internal suspend fun markCoinWelcomeShown() {
    val instance = AppPreferences.instance
    val key = PreferenceKeys.welcomeCoinDialogDate
    // 记录今日日期到 DataStore
    val todayStr = LocalDate.now().toString() // 使用 ISO 格式 (yyyy-MM-dd)
    instance.putValue(key, todayStr, "设置金币欢迎弹窗最后展示日期")
}
