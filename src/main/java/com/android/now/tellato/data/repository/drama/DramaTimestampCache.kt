/*
 * Hands out a delay value per drama id and keeps it once chosen, so repeated lookups agree.
 * Batches with cacheCountReal up to 5 get values from nextDelay; ids never scheduled fall back to
 * a separate random value.
 */
package com.android.now.tellato.data.repository.drama

import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class DramaTimestampCache {
    private val randomDelays = lazy { ConcurrentHashMap<String, Long>() }
    private val scheduledTimes = lazy { ConcurrentHashMap<String, Long>() }

    fun scheduleDramas(cacheCountReal: Int, dramaIds: List<String>) {
        // A batch that already has scheduled ids only gets values for the missing ones
        if (cacheCountReal <= 5 && dramaIds.isNotEmpty() && dramaIds.any { scheduledTimes.value.containsKey(it) }) {
            dramaIds.forEach { id ->
                if (scheduledTimes.value[id] == null) {
                    scheduledTimes.value.putIfAbsent(id, nextDelay(cacheCountReal))
                }
            }
            return
        }
        // Counts above 5 schedule nothing.
        if (cacheCountReal <= 5) {
            // Earlier ids get the larger values
            val newDelays = dramaIds.map { nextDelay(cacheCountReal) }.sortedDescending()
            dramaIds.forEachIndexed { index, id ->
                scheduledTimes.value[id] = newDelays[index]
            }
        }
    }

    fun getDelay(dramaId: String): Long {
        // An unscheduled id gets a random value in [1,000,000, 30,000,000), stored so later calls
        // return the same one.
        return scheduledTimes.value[dramaId] ?: run {
            val delay = randomDelays.value.getOrPut(dramaId) {
                Random.nextLong(1000L, 30000L) * 1000L
            }
            delay
        }
    }

    companion object {
        /**
         * With cacheCountReal 5, 30,000,000 is added to a random part in [1,000,000, 20,000,000),
         * giving [31,000,000, 50,000,000); each step lower adds 20,000,000 more.
         */
        fun nextDelay(cacheCountReal: Int) =
            Random.nextLong(1000L, 20000L) * 1000L + ((5 - cacheCountReal) * 1_000_000L * 20 + 30_000_000L)
    }
}
