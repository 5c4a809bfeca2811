/*
 * Adds the network type and a first-launch flag to an event bundle. For ad show events it keeps a
 * per-unit timestamp in the map from AdManager.adapterLazy: a success stores the current time, and
 * a later start reads it to report elapsed milliseconds.
 */
package com.android.now.tellato.core.advert

import android.os.Bundle
import android.os.SystemClock
import com.android.now.tellato.utils.AppLaunchState
import logging.AnalyticsHub
import network.NetworkMonitor

object AdAnalytics {

    /** Insert device-specific parameters into an existing bundle. */
    fun addDeviceParams(params: Bundle) {
        val netType = runCatching { NetworkMonitor.currentType().name.lowercase() }.getOrDefault("UNKNOWN")
        params.putString("network_type", netType)
        // Yields "true" only when openCount is exactly 1.
        params.putString("first_launch", (AppLaunchState.openCount == 1).toString())
    }

    /**
     * Update ad-related timing metrics and push analytics events.
     */
    fun trackAdEvent(params: Bundle, eventName: String) {
        if (eventName == "ad_start_to_show") {
            val unitId = params.getString("unit_id").orEmpty()
            // If no time is stored for the unit, the process start time is stored and used; e.g. a
            // start of 1000 and now 6000 gives time "5000". A missing unit_id uses the empty key.
            val startTime = AdManager.adapterLazy.value.getOrPut(unitId) { AppLaunchState.processStartTime } as Long
            params.putString("time", (SystemClock.elapsedRealtime() - startTime).toString())
        }
        if (eventName == "ad_success_to_show") {
            val unitId = params.getString("unit_id").orEmpty()
            AdManager.adapterLazy.value[unitId] = SystemClock.elapsedRealtime()
        }
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsHub.logger, "s_EventAgent", eventName, params)
            .logEvent(eventName, params)
    }
}
