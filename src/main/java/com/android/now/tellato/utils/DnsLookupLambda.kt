/*
 * Resolves a hostname with the given resolver, logs and tracks events before and after the call
 * with both timing values, and returns the addresses. If anything in that path throws an
 * Exception, the lambda falls back to the system resolver, and a second failure yields an empty
 * list instead of an exception.
 */
package com.android.now.tellato.utils

import analytics.AnalyticsHub
import com.android.now.tellato.data.repository.drama.ActionSwitch
import dns.ResolverEntry
import kotlinx.coroutines.CoroutineScope
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Resolves [hostname] with [dnsResolver] and reports the lookup; on failure it falls back to
 * the system resolver and returns an empty list if that fails too.
 */
internal fun dnsLookup(
    dnsResolver: ResolverEntry,
    hostname: String,
    startTime: Long,
): suspend CoroutineScope.() -> List<InetAddress> = {
    try {
        val logger = AnalyticsHub.logger
        logger.info("s_DnsOver")
        // The start event is tracked before the lookup, so it is recorded even when the resolver
        // throws.
        logger.track(ActionSwitch(24, hostname, dnsResolver))
        // Taken just before the resolver call and tracked with the caller's startTime.
        val currentTimeMillis = System.currentTimeMillis()
        val dnss = dnsResolver.lookup(hostname)
        logger.info("s_DnsOver")
        logger.track(
            ResolveLogLambda(
                hostname,
                dnsResolver,
                dnss as ArrayList<InetAddress>,
                startTime,
                currentTimeMillis
            )
        )
        dnss
    } catch (e: Exception) {
        try {
            try {
                InetAddress.getAllByName(hostname).toList()
            } catch (npe: NullPointerException) {
                // A NullPointerException from the system lookup is rethrown as
                // UnknownHostException with the original cause, and the outer catch then turns it
                // into an empty list.
                throw UnknownHostException(
                    "Broken system behaviour for dns lookup of $hostname"
                ).apply { initCause(npe) }
            }
        } catch (fallbackError: Exception) {
            emptyList()
        }
    }
}
