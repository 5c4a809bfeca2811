/*
 * Gives every instance built with the same filename one shared ReentrantLock, held in a
 * process-wide map that keeps entries for the life of the process; withFileLock also adds an s_2
 * built from the filename and ".lck".
 */
package app.lock

import androidx.compose.foundation.text.input.internal.s_2
import app.reward.LogFormatter
import sync.LockObject
import java.util.concurrent.locks.ReentrantLock

internal class NamedLock(filename: String, withFileLock: Boolean) {

    val lock: ReentrantLock

    companion object {
        val lockRegistry: LockObject = LockObject()
        val lockMap: MutableMap<String, ReentrantLock> = mutableMapOf()
    }

    init {
        val result: ReentrantLock
        // getOrPut runs under the registry monitor so two threads naming the same file never end
        // up with different locks.
        synchronized(Companion.lockRegistry) {
            result = Companion.lockMap.getOrPut(filename) { ReentrantLock() }
        }
        lock = result
    }

    val fileLock: s_2? = if (withFileLock) s_2().also { it.b = LogFormatter.concat(filename, ".lck") } else null
}
