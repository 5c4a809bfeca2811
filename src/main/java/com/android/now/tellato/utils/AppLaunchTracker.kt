/*
 * Loads saved launch data into AppLaunchState, bumps the stored launch count, logs the launch and
 * fills in the first-record time when it is missing. All steps run in order inside one try, so the
 * increment relies on openCount having just been loaded.
 */
package com.android.now.tellato.utils

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import tracking2.AnalyticsHub

/**
 * 执行APP启动相关的异步操作
 */
suspend fun trackAppLaunch() {
    try {
        AppLaunchState.startupLazy
        // 从偏好读取记录的时间到全局变量
        AppLaunchState.sessionStartMillis = AppPreferences.readLong()
        AppLaunchState.lastOpenMillis = AppPreferences.readDuration()
        // 直接更新全局变量中的打开次数
        val newVal = AppPreferences.readIntCount()
        AppLaunchState.openCount = newVal

        // 保存首次启动时间
        AppPreferences.saveFirstLaunchTime()

        // 保存应用启动次数到偏好，不需要从函数获取返回值
        val currentLaunchCount = AppLaunchState.openCount + 1
        AppPreferences.putValue(PreferenceKeys.appLaunchCount, currentLaunchCount, "设置应用启动次数")
        //同步到全局变量中的打开次数
        AppLaunchState.openCount = currentLaunchCount
        //打印日志
        val logger = AnalyticsHub.instance
        logger.info("AppLaunchManager::")
        logger.post(SplashDeferredProvider(12))
        // 处理首次启动逻辑
        if (AppLaunchState.sessionStartMillis == 0L) {
            val currentTime = System.currentTimeMillis()
            AppPreferences.putValue(PreferenceKeys.userFirstRecordTime, currentTime, "设置首次记录时间")
            AppLaunchState.startupLazy
            AppLaunchState.lastOpenMillis = System.currentTimeMillis()
        } else if (AppLaunchState.lastOpenMillis == 0L) {
            // When there is a start time but no last-open time, the record time is set exactly one
            // day (86,400,000 ms) before now.
            val tmp = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
            AppPreferences.putValue(PreferenceKeys.userFirstRecordTime, tmp, "设置首次记录时间")
            AppLaunchState.lastOpenMillis = tmp
        }
        AppLaunchState.reportFirstOpen()
    } catch (e: Exception) {
        val logger = AnalyticsHub.instance
        logger.info("AppLaunchManager::")
        logger.logError(e, SplashDeferredProvider(13))
    }
}
