/*
 * A suspend lambda run by the splash screen. Once progress is done during the promotion phase, it
 * logs two messages 100 ms apart and replaces the splash activity with MainActivity.
 */
package com.android.now.tellato.ui.screens.splash

import com.android.now.shortdrama.ui.screens.splash.SplashActivity
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.android.now.tellato.ui.screens.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashNavigationCoroutine(
    private val activity: SplashActivity,
    private val progressCompleted: MutableState<*>,
    private val currentState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only navigate once the progress bar is done while the promotion is showing.
        if (!(progressCompleted.value as Boolean) ||
            currentState.value as SplashActivity.SplashPhase != SplashActivity.SplashPhase.PROMOTION
        ) {
            return
        }
        val logger = el.b_2.a
        logger.v("s_Splash")
        logger.s(SplashDeferredProvider(0))
        // delay is a suspension point: if the scope is cancelled here, it throws
        // CancellationException and navigation never happens.
        delay(100L)
        val navigationLogger = el.b_2.a
        navigationLogger.v("s_Splash")
        navigationLogger.s(SplashDeferredProvider(1))
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return to it.
        activity.finish()
    }
}
