/*
 * Forwards ConnectivityManager network events to an owner whose handling is picked by kind. Kind 0
 * casts the owner to NetworkManager, logs an event, and then updates or refreshes its state. Kind
 * 1 posts a ConnectivityChangeRunnable to the main handler, with true on onAvailable and false on
 * onLost. Kind 2, and any other kind in onLost, casts the owner to NetworkStateTracker and stores
 * readSystemState(). Events that a kind does not handle go to the superclass, and the owner's type
 * must match its kind or the cast throws ClassCastException.
 */
package com.android.now.tellato.core.manager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.android.now.tellato.core.advert.AdEventLogger
import connectivity.ConnectivityChangeRunnable
import logging.AnalyticsHub
import tracker.NetworkStateTracker
import util.MainThreadUtil

/**
 * Network callback shared by several owners; [kind] selects how [owner] is notified.
 */
class NetworkChangeCallback(private val owner: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    companion object {
        const val DEFAULT_KIND = 0

        /** The current network type's name. */
        val networkType: String get() = NetworkManager.getInstance().networkType
    }

    override fun onAvailable(network: Network) {
        when (kind) {
            DEFAULT_KIND -> {
                val owner = owner as NetworkManager
                AnalyticsHub.tag("s_NetworkManager")
                AnalyticsHub.log(AdEventLogger(25))
                // Capabilities can be null here when the system has none for this network yet,
                // which is why the refresh fallback below exists.
                val capabilities = owner.connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    owner.updateState(capabilities)
                } else {
                    // Fallback: if capabilities are not yet available, refresh manually
                    owner.refreshNetworkState()
                }
            }
            // Kind 1 does not touch owner here; the runnable gets this callback and a flag meaning
            // the network became available.
            1 -> MainThreadUtil.mainHandler().post(ConnectivityChangeRunnable(this, true))
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            DEFAULT_KIND -> {
                AnalyticsHub.tag("s_NetworkManager")
                AnalyticsHub.log(AdEventLogger(27))
                (owner as NetworkManager).refreshNetworkState()
                // Events 27 and 28 bracket the state refresh, so the log shows it finished.
                AnalyticsHub.tag("s_NetworkManager")
                AnalyticsHub.log(AdEventLogger(28))
            }
            1 -> MainThreadUtil.mainHandler().post(ConnectivityChangeRunnable(this, false))
            else -> {
                // Every kind other than 0 and 1 reaches this branch, so owner must be a
                // NetworkStateTracker for those kinds.
                androidx.work.Logger.get().debug("NetworkStateTracker", "Network connection lost")
                (owner as NetworkStateTracker).state = owner.readSystemState()
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            DEFAULT_KIND -> {
                AnalyticsHub.tag("s_NetworkManager")
                AnalyticsHub.log(AdEventLogger(26))
                (owner as NetworkManager).updateState(networkCapabilities)
            }
            2 -> {
                androidx.work.Logger.get().debug("NetworkStateTracker", "Network capabilities changed: $networkCapabilities")
                (owner as NetworkStateTracker).state = owner.readSystemState()
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}
