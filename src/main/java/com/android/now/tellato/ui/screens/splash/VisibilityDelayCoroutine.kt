/*
 * Waits 100 ms, then marks the splash visible.
 */
package com.android.now.tellato.ui.screens.splash

import androidx.compose.runtime.MutableState

suspend fun VisibilityDelayCoroutine(isVisible: MutableState<Boolean>) {
    kotlinx.coroutines.delay(100)
    isVisible.value = true
}
