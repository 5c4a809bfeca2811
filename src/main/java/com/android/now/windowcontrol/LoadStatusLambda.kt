/*
 * Suspend function object that loads one window type's status through the store held by the
 * controller's window manager, passing the matching window entry as its config.
 */
package com.android.now.windowcontrol

import kotlinx.coroutines.CoroutineScope
import windowtype.WindowType
import windowtype.WindowTypeKey

internal class LoadStatusLambda(private val windowType: WindowType) :
    suspend (CoroutineScope) -> WindowShowStatus {

    override suspend fun invoke(scope: CoroutineScope): WindowShowStatus {
        // If the store returns null, a fresh status keyed by the type's key is returned, with no
        // config attached and all counters at zero.
        return (WindowController.windowManager.value as WindowShowStatusStore).loadStatus(
            windowType,
            WindowController.windows[(windowType as WindowTypeKey).key]
        ) ?: WindowShowStatus((windowType as WindowTypeKey).key)
    }
}
