/*
 * Counts active holds that keep closing off: tryBlock takes a hold only while closed is false, and
 * each successful tryBlock must pair with one unblock.
 */
package app.lock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class CloseBlocker(closeAction: () -> Unit) {

    fun tryBlock(): Boolean {
        synchronized(this) {
            if (closed.get()) {
                return false
            }
            blockCount.incrementAndGet()
            return true
        }
    }

    fun unblock() {
        val result: Int
        synchronized(this) {
            blockCount.decrementAndGet()
            result = blockCount.get()
        }
        // The check runs after the monitor is released, so an unmatched unblock has already pushed
        // the count below zero when it throws.
        check(result >= 0) { "Unbalanced call to unblock() detected." }
    }

    val blockCount: AtomicInteger = AtomicInteger(0)
    val closed: AtomicBoolean = AtomicBoolean(false)
}
