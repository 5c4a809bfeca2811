package network

import com.android.now.tellato.core.manager.NetworkManager

/** The connection type that the app's network manager holds now. */
object NetworkMonitor {
    fun currentType() = NetworkManager.getInstance().stateFlow.value.networkType
}
