/*
 * Each create() call returns a new, unlocked coroutine Mutex; no lock is shared between calls.
 */
package sync

import kotlinx.coroutines.sync.Mutex

object MutexFactory {
    fun create(): Mutex = Mutex()
}
