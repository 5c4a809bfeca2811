/*
 * Tests how DramaTimestampCache assigns delays. When ids are scheduled with the first argument at
 * 5, each id gets a delay between 31,000,000 and 50,000,000 that does not rise with the id's
 * position in the list, and an id that is scheduled again keeps its delay. With the first argument
 * at 6 nothing is scheduled, and getDelay returns a random delay between 1,000,000 and 30,000,000
 * that stays the same on later calls.
 */
package com.android.now.tellato.data.repository.drama

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaTimestampCacheTest {

    @Test
    fun scheduledDelaysFallByPositionAndOnlyMissingIdsAreAddedLater() {
        val cache = DramaTimestampCache()
        cache.scheduleDramas(5, listOf("a", "b", "c"))
        val a = cache.getDelay("a")
        assertTrue(a >= cache.getDelay("b") && cache.getDelay("b") >= cache.getDelay("c"))
        assertTrue(a in 31_000_000L until 50_000_000L)

        cache.scheduleDramas(5, listOf("a", "d"))
        // Rescheduling a is ignored; only d, which was missing, gets a new delay.
        assertEquals(a, cache.getDelay("a"))
        assertTrue(cache.getDelay("d") in 31_000_000L until 50_000_000L)
    }

    @Test
    fun aFullCacheSchedulesNothingAndUnscheduledIdsKeepOneRandomDelay() {
        val cache = DramaTimestampCache()
        cache.scheduleDramas(6, listOf("x"))
        val first = cache.getDelay("x")
        assertTrue(first in 1_000_000L until 30_000_000L)
        assertEquals(first, cache.getDelay("x"))
    }
}
