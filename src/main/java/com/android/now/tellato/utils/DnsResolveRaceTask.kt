/*
 * Races parallel DNS lookups and returns the first non-empty address list to arrive. It logs that
 * list with the hostname and start time, then cancels the shared scope. A lookup that throws, or
 * every result being empty, becomes an UnknownHostException.
 */
package com.android.now.tellato.utils

import com.android.now.tellato.data.repository.drama.DramaLogMessage
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.selects.select
import logging.AppLog

class DnsResolveRaceTask(
    private val deferResolveTask: List<Deferred<List<InetAddress>>>,
    private val scope: CoroutineScope,
    private val hostname: String,
    private val startTime: Long
) {
    suspend fun run() = try {
        val pending = deferResolveTask.toMutableList()
        var answer = emptyList<InetAddress>()
        while (answer.isEmpty() && pending.isNotEmpty()) {
            val (done, result) = select { pending.forEach { lookup -> lookup.onAwait { lookup to it } } }
            pending.remove(done)
            answer = result
        }
        (answer.takeIf { it.isNotEmpty() } ?: throw NoSuchElementException()).also {
            AppLog.tag("s_DnsOver")
            AppLog.info(DramaLogMessage(it, hostname, 1, startTime))
            // Cancelling the scope stops any other work still running in it once an answer is
            // chosen.
            scope.cancel()
        }
    } catch (e: Exception){
        // For the hostname api.test, the message reads "Failed to resolve api.test".
        throw UnknownHostException("Failed to resolve $hostname")
    }
}
