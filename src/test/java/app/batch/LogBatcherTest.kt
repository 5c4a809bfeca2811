/*
 * Checks that when 101 logs of one type are queued for one owner, LogBatcher holds only the newest
 * 100.
 */
package app.batch

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payload.Payload
import java.util.concurrent.ConcurrentLinkedQueue

@RunWith(RobolectricTestRunner::class)
class LogBatcherTest {
    @Test
    fun whileSendingIsOffTheNewest100LogsOfATypeAreHeld() {
        val owner = Any()
        // Indices 0 to 100 make 101 logs of type ensure, one more than 100, so the first one (n =
        // 0) should be the one dropped.
        repeat(101) { i -> LogBatcher.enqueue(owner, Payload().apply { put("log_type", "ensure"); put("n", i) }) }
        val deadline = System.currentTimeMillis() + 10_000
        // Reads under the map's own lock. Until the owner's entry exists, the result is null.
        fun held() = synchronized(LogBatcher.pendingByType) {
            ((LogBatcher.pendingByType[owner] as HashMap<*, *>?)?.get("ensure") as ConcurrentLinkedQueue<*>?)?.map { (it as Payload).json.getInt("n") }
        }
        // Polls for up to 10 s until the last held log is n = 100.
        while (held()?.lastOrNull() != 100 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals((1..100).toList(), held())
    }
}
