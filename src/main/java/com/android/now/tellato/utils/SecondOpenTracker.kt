/*
 * Reports a one-time user_second_open analytics event when the app is opened on a different
 * calendar day from the last recorded open. It reads AppLaunchState.lastOpenMillis and returns at
 * once when that value is zero. Otherwise it compares the day-of-year and year of that time with
 * now. On a new day, and only while CheckInPreferences.readSwitch() is false, it stores the
 * isSecondOpenReport flag and then logs and sends the event. AppLaunchState.reportFirstOpen starts
 * it on an IO coroutine.
 */
package com.android.now.tellato.utils

import analytics.AnalyticsHolder
import com.android.now.tellato.data.local.preferences.CheckInPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import java.util.Calendar
import logging.AppLog

object SecondOpenTracker {
    
    /**
     * 检查并追踪第二次开启应用
     * 通过比较上次打开时间与当前时间判断是否已不是同一天
     */
    suspend fun run() {
        try {
            // 获取上次打开时间（存储在 AppLaunchState 中）
            val lastOpenTime = AppLaunchState.lastOpenMillis
            
            // 没有记录上次打开时间时不上报
            if (lastOpenTime == 0L) {
                return
            }
            
            val currentTime = System.currentTimeMillis()
            
            // 检查是否是同一天；比较出错时继续上报流程
            val shouldReport = try {
                // Both calendars use the default time zone, so a day means a local date. For
                // example, 23:50 and 00:10 on the next local day differ in DAY_OF_YEAR and count
                // as a new day.
                val lastOpenCalendar = Calendar.getInstance().apply { 
                    timeInMillis = lastOpenTime 
                }
                val currentCalendar = Calendar.getInstance().apply { 
                    timeInMillis = currentTime 
                }
                    
                // 如果不是同一天，说明可能是第二天了
                !(lastOpenCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR) &&
                  lastOpenCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR))
            } catch (e: Exception){
                e.printStackTrace()
                true
            }

            if (shouldReport) {
                // When the switch is already on, it returns without storing or sending anything.
                if(CheckInPreferences.readSwitch()){
                    return
                }

                // The flag is written before the event is logged and sent, so a failure while
                // sending still leaves the flag saved.
                CheckInPreferences.putValue(PreferenceKeys.isSecondOpenReport, true, "保存用户第二次打开报告状态")
                AppLog.tag("s_EventAgent")
                AppLog.warn(AnalyticsEvent("user_second_open", null, 1))
                AnalyticsHolder.instance().a.zzh("user_second_open", null)
            }

        } catch (e: Exception) {
            AppLog.tag("AppLaunchManager::")
            AppLog.error(e, SplashDeferredProvider(15))
        }
    }
    
}
