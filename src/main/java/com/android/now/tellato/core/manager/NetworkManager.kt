/*
 * Keeps one process-wide view of connectivity in a StateFlow. Construction registers a callback
 * for networks with the internet capability and then reads the current state once. After that, the
 * callback calls updateState or refreshNetworkState, and each of these recomputes the state from
 * the active network, publishes a new NetworkState and logs it. describeState and the networkType
 * accessors read only the latest published value.
 */
package com.android.now.tellato.core.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AnalyticsHub

/**
 * Network connectivity manager
 */
class NetworkManager private constructor(private val context: Context) {

    internal val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Starts as disconnected, NONE and "unknow"; the init block replaces it right away with a real
     * reading.
     */
    internal val _networkState = MutableStateFlow(NetworkState(isConnected = false, networkType = NetworkState2.NONE, connectType = "unknow"))
    /**
     * This is the same object as _networkState, so anyone holding stateFlow sees every update.
     */
    val stateFlow = _networkState

    private val networkCallback = NetworkChangeCallback(this, NetworkChangeCallback.DEFAULT_KIND)

    companion object {
        // Volatile plus the second null check inside synchronized mean that concurrent first
        // callers build only one instance.
        @Volatile
        private var INSTANCE: NetworkManager? = null

        fun getInstance(context: Context): NetworkManager =
            INSTANCE ?: synchronized(this) {
                // Only the application context is kept, so the singleton never holds on to an
                // activity.
                INSTANCE ?: NetworkManager(context.applicationContext).also { INSTANCE = it }
            }

        /** The one manager, on the application context. */
        fun getInstance(): NetworkManager = getInstance(AppContextHolder.appContext)

        // This function and the next three are aliases for getInstance().
        fun get(): NetworkManager = getInstance()

        fun getAppContext(): NetworkManager = getInstance()

        fun getManager(): NetworkManager = getInstance()

        fun context(): NetworkManager = getInstance()
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // The callback is registered before the first refresh, so its events can run on another
        // thread and write the same flow.
        connectivityManager.registerNetworkCallback(request, networkCallback)

        refreshNetworkState()
    }

    /** Update network state from the capabilities reported for a network */
    internal fun updateState(capabilities: NetworkCapabilities) {
        // hasInternet, the VPN flag and networkType describe the active network. The capabilities
        // passed in are used for networkType only when the active network reports none.
        val hasInternet = hasValidatedInternet()
        // Example: if the active network is cellular but the network passed in is Wi‑Fi,
        // networkType is MOBILE. With no active network or no capabilities for it, the type falls
        // back to the passed caps.
        val activeNetwork = connectivityManager.activeNetwork
        val caps = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val typeCaps = caps ?: capabilities
        val networkType = when {
            typeCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState2.WIFI
            typeCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState2.MOBILE
            typeCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkState2.ETHERNET
            else -> NetworkState2.OTHER
        }

        // This is null when there is no active network or no capabilities for it, and that yields
        // connectType "unknow".
        val isNotVpn = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)

        _networkState.value = NetworkState(hasInternet, networkType, if (isNotVpn == null) "unknow" else if (isNotVpn) "direct" else "vpn")
        AnalyticsHub.tag("s_NetworkManager")
        AnalyticsHub.log(NetworkLogMessage(1, networkType, this, hasInternet))
    }

    /** Refresh network state */
    fun refreshNetworkState() {
        // The three readings query the active network separately, so a network switch between them
        // can mix values from two networks.
        val isConnected = hasValidatedInternet()
        val networkType = getCurrentNetworkType()
        val isNotVpn = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
        }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        val connectType = if (isNotVpn == null) "unknow" else if (isNotVpn) "direct" else "vpn"

        _networkState.value = NetworkState(isConnected, networkType, connectType)
        AnalyticsHub.tag("s_NetworkManager")
        AnalyticsHub.log(NetworkLogMessage(0, networkType, connectType, isConnected))
    }

    /** Check whether the active network has validated internet access */
    private fun hasValidatedInternet(): Boolean {
        // Both INTERNET and VALIDATED are required; a network that claims internet but has not
        // passed validation counts as not connected.
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /** Determine current network type */
    private fun getCurrentNetworkType(): NetworkState2 {
        val network = connectivityManager.activeNetwork ?: return NetworkState2.NONE
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return NetworkState2.NONE

        // The checks run in order, so a network with both Wi‑Fi and cellular transports reports
        // WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState2.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState2.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkState2.ETHERNET
            else -> NetworkState2.OTHER
        }
    }

    /** Describe current network state */
    fun describeState(): String {
        val state = _networkState.value
        // Example: a validated Wi‑Fi network that is not a VPN gives "WIFI-connected-direct".
        return "${state.networkType.name}-${if (state.isConnected) "connected" else "disconnect"}-${state.connectType}"
    }

    val networkState get() = stateFlow

    /** The current network type's name, e.g. "WIFI" or "NONE". */
    @get:JvmName("networkTypeName")
    val networkType: String get() = _networkState.value.networkType.name

    fun getNetworkType(): String = networkType

    fun networkType(): String = networkType

    fun getNetworkStatus(): String = describeState()

    fun getStatus(): String = describeState()
}
