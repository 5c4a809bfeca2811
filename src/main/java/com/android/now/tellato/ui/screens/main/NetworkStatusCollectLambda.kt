/*
 * Collects the app manager's networkState flow and hands every emitted value to
 * NetworkStatusReporter, suspending for as long as collection runs.
 */
package com.android.now.tellato.ui.screens.main

import app.di.AppContextHolder2 as AppContextHolder
import kotlinx.coroutines.CoroutineScope

class NetworkStatusCollectLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AppContextHolder.getManager().networkState.collect(
            collector = NetworkStatusReporter
        )
    }
}
