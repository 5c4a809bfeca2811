package sync

import kotlinx.coroutines.sync.Mutex

/** A new lock for loads that must not overlap. */
fun LoadLock(): Mutex = Mutex()
