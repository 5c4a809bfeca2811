/*
 * An OkHttp event listener that turns DNS lookup start, lookup end and call failures into debug
 * LogEntry records under the s_DnsOver tag. Each callback builds a small map, joins it as
 * key=value pairs separated by commas and wraps it with an event name. An empty address list and a
 * failed call are both recorded as dns_lookup_failure, with a network_type pair added.
 */
package com.android.now.tellato.utils

import androidx.compose.ui.input.pointer.p_2
import com.android.now.tellato.data.local.preferences.LogEntry
import java.io.IOException
import java.net.InetAddress
import logging.AppLog
import okhttp3.Call
import okhttp3.EventListener

class DnsEventListener : EventListener() {

    override fun dnsStart(call: Call, domainName: String) {
        val params = mapOf("hostname" to domainName)
        // For the host example.com this yields "hostname=example.com".
        val paramString = params.entries.joinToString(", ") { "${it.key}=${it.value}" }
        AppLog.tag("s_DnsOver")
        AppLog.debug(LogEntry("dns_lookup_attempt", paramString, 6))
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // A non-empty result counts as success, and only the hostname is logged, not the
        // addresses.
        if (inetAddressList.isNotEmpty()) {
            val params = mapOf(
                "hostname" to domainName
            )
            val paramString = params.entries.joinToString(", ") { "${it.key}=${it.value}" }
            AppLog.tag("s_DnsOver")
            AppLog.debug(LogEntry("dns_lookup_success", paramString, 6))
        } else {
            // mapOf keeps insertion order, so the joined text lists hostname, then error_message,
            // then the network_type pair.
            val params = mapOf(
                "hostname" to domainName,
                "error_message" to "Empty address list returned",
                p_2.r("network_type")
            )
            val paramString = params.entries.joinToString(", ") { "${it.key}=${it.value}" }
            AppLog.tag("s_DnsOver")
            AppLog.debug(LogEntry("dns_lookup_failure", paramString, 6))
        }
    }

    /**
     * This fires for any failed call, not only DNS failures, yet it is recorded under the same
     * dns_lookup_failure name.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        // The hostname comes from casting the call to o_2, so any other Call type throws
        // ClassCastException. A null exception message is replaced with fixed text.
        val params = mapOf(
            "hostname" to call.request().url.host,
            "error_message" to (ioe.message ?: "Unknown IO Exception"),
            p_2.r("network_type")
        )
        val paramString = params.entries.joinToString(", ") { "${it.key}=${it.value}" }
        AppLog.tag("s_DnsOver")
        AppLog.debug(LogEntry("dns_lookup_failure", paramString, 6))
    }

}
