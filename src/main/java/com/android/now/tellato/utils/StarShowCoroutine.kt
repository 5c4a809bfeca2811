/*
 * Log line for one DNS-over-HTTPS lookup: the resolver, the host, the addresses it returned and
 * the time from the race's start and from this lookup's own start.
 */
package com.android.now.tellato.utils

import dns.ResolverEntry
import java.net.InetAddress

class StarShowCoroutine(
    val hostname: String,
    val resolver: ResolverEntry,
    val addresses: List<InetAddress>,
    val startTime: Long,
    val lookupStart: Long,
) : () -> Any {
    override fun invoke(): Any {
        val now = System.currentTimeMillis()
        return "DoH ${resolver.url} resolved $hostname to $addresses in ${now - lookupStart}ms (${now - startTime}ms since start)"
    }
}
