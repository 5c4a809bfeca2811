/*
 * Waits 200 ms, then switches the splash phase to PROMOTION, unless cancelled during the wait.
 */
package com.android.now.tellato.ui.screens.splash

import com.android.now.shortdrama.ui.screens.splash.SplashActivity
import androidx.compose.runtime.MutableState

suspend fun PromotionStateDelayCoroutine(currentState: MutableState<SplashActivity.SplashPhase>) {
    kotlinx.coroutines.delay(200)
    currentState.value=SplashActivity.SplashPhase.PROMOTION
}
