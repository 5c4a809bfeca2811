/*
 * Stores the current time since boot under the foreground timestamp key, logging any failure
 * instead of throwing.
 */
package com.android.now.tellato.utils

import android.os.SystemClock
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import tracking2.AnalyticsHub

/**
 * 保存前台时间戳
 */
suspend fun saveForegroundTime() {
    try {
        // elapsedRealtime counts from boot and includes deep sleep, so this value can only be
        // compared with readings from the same boot.
        AppPreferences.putValue(
            PreferenceKeys.foregroundTimestamp, SystemClock.elapsedRealtime(), "保存前台时间戳"
        )
    } catch (e: Exception) {
        val logger = AnalyticsHub.instance
        logger.info("AppLaunchManager::")
        logger.logError(e, SplashDeferredProvider(14))
    }
}
