/*
 * Log line for the DNS race: the addresses that answered first for a host and how long the lookup
 * took from its start.
 */
package com.android.now.tellato.data.repository.drama

class DramaLogMessage(val addresses: Any?, val hostname: String, val kind: Int, val startTime: Long) : () -> Any {
    override fun invoke(): Any =
        "DNS race won for $hostname in ${System.currentTimeMillis() - startTime}ms: $addresses"
}
