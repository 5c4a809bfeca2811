/*
 * Reports only the gate's yes/no answer and drops the window type. Any exception is logged and
 * counts as not eligible.
 */
package com.android.now.tellato.ui.star

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import tracking2.AnalyticsHub

suspend fun checkRateEligibility(): Boolean {
    return try {
        StarDialogGate.shouldShow().first
    } catch (e: Exception) {
        AnalyticsHub.instance.setPage("s_HomeDialog")
        AnalyticsHub.instance.logEvent(SplashDeferredProvider(9))

        false
    }
}
