/*
 * Suspend function object that persists one captured window status through the store held by the
 * controller's window manager.
 */
package com.android.now.windowcontrol

import kotlinx.coroutines.CoroutineScope

internal class SaveStatusLambda(private val status: WindowShowStatus) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (WindowController.windowManager.value as WindowShowStatusStore).saveStatus(
            status
        )
    }
}
