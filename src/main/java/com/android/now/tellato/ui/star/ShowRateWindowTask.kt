/*
 * Asks StarDialogGate whether the rating dialog may appear. If it may, the dialog is shown, its
 * window type is passed to WindowController.show, and the function returns true. If not, the block
 * is logged and the window's stored status is loaded, marked as blocked and saved in the
 * background, returning false. Any exception is reported and also gives false.
 */
package com.android.now.tellato.ui.star

import androidx.fragment.app.FragmentActivity
import app.settings.CrashReporter
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import com.android.now.windowcontrol.LoadStatusLambda
import com.android.now.windowcontrol.SaveStatusLambda
import com.android.now.windowcontrol.WindowController
import com.android.now.windowcontrol.WindowEventLogMessage
import com.android.now.windowcontrol.WindowShowStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tracking2.AnalyticsHub
import kotlin.coroutines.EmptyCoroutineContext

suspend fun showRateWindowTask(
    activity: FragmentActivity,
    starTriggerType: FromValueHolder,
): Boolean {
    return try {
        // type is used on both paths: it is shown when allowed and logged as blocked otherwise.
        val (should, type) = StarDialogGate.shouldShow()
        if (should) {
            StarDialogGate.showStarDialog(
                activity,
                starTriggerType
            )

            WindowController.show(type)

            true
        } else {
            // The window is blocked: log it, mark the status and save it
            WindowController.logger.log(
                WindowEventLogMessage(type, 1)
            )
            // runBlocking holds the current thread until the status is loaded, so onBlock acts on
            // a loaded value.
            val status: WindowShowStatus = runBlocking(EmptyCoroutineContext, LoadStatusLambda(type))
            status.onBlock()

            // The save is not awaited, so false is returned before it completes.
            GlobalScope.launch(block = SaveStatusLambda(status))
            false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        CrashReporter.saveExtra(e, null)
        AnalyticsHub.instance.setPage("s_Star")
        AnalyticsHub.instance.logEvent(SplashDeferredProvider(9))
        false
    }
}
