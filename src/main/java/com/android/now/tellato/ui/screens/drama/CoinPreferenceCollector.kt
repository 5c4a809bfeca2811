/*
 * Refreshes the activity's network state first, then suspends while it collects the network
 * manager's stateFlow.
 */
package com.android.now.tellato.ui.screens.drama

import androidx.compose.foundation.text.input.internal.a_2

suspend fun ByteDramaPlayActivity.collectNetworkState() {
    networkManager.refreshNetworkState()
    networkManager.stateFlow.collect(a_2(this, 7))
}
