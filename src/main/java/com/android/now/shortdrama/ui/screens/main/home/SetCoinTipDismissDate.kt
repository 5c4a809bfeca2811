/*
 * Stores today's date as the home coin bar's manual close date in check-in preferences.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.local.preferences.CheckInPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import java.time.LocalDate

/**
 * 设置今天不再展示
 */
class SetCoinTipDismissDate {
    suspend operator fun invoke() {
        // The date uses the system default time zone and is saved as LocalDate's ISO text.
        CheckInPreferences.putValue(PreferenceKeys.homeCoinBarManualCloseDate, LocalDate.now().toString(), "设置今天首页底部金币条手动关闭日期")
    }
}
