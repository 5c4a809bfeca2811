/* A timeout in the watchdog's queue (okio's AsyncTimeout as AppServices schedules and awaits it): the
 * queue is kept sorted by time, behind a head node, under one lock. */
package timeout

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

open class TimeoutNode {
    var next: TimeoutNode? = null
    var timeoutAt = 0L
    var state = 0

    open fun deadlineNanoTime(): Long = System.nanoTime()

    companion object {
        @JvmField
        var head: TimeoutNode? = null

        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        const val idleTimeoutMillis = 60_000L

        @JvmField
        val idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }
}
