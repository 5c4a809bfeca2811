package connectivity

import com.android.now.tellato.core.manager.NetworkChangeCallback
import logging.AnalyticsHub

/** Reports on the main thread that the network became available or was lost. */
class ConnectivityChangeRunnable(private val callback: NetworkChangeCallback, private val available: Boolean) : Runnable {
    override fun run() {
        AnalyticsHub.tag("s_NetworkManager")
        AnalyticsHub.debug { "network available=$available, type=${NetworkChangeCallback.networkType}" }
    }
}
