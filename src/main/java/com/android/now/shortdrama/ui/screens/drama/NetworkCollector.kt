/*
 * Refreshes the network state once, then collects the manager's state flow for as long as the
 * calling coroutine runs.
 */
package com.android.now.shortdrama.ui.screens.drama

class NetworkCollector(
    private val activity: TXDramaPlayActivity,
) {
    suspend fun run() {
        activity.networkManager.refreshNetworkState()
        activity.networkManager.stateFlow.collect(
            androidx.compose.foundation.text.input.internal.a_2(activity, 8)
        )
    }
}
