/*
 * Receives each NetworkState emitted to it and records an event named home_network_status_change.
 * The event carries the name of the state's networkType under the key state, in a Bundle passed
 * through p_2.d and then zzh.
 */
package com.android.now.tellato.ui.screens.main

import androidx.compose.ui.input.pointer.p_2
import androidx.core.os.bundleOf
import com.android.now.tellato.core.manager.NetworkState
import el.b_2
import kotlinx.coroutines.flow.FlowCollector

object NetworkStatusReporter : FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        val params = bundleOf(
            "state" to value.networkType.name,
        )
        p_2.d(b_2.a, "s_EventAgent", "home_network_status_change", params).a
            .zzh("home_network_status_change", params)
    }
}
