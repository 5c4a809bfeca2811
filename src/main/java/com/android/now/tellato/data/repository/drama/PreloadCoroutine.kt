/*
 * Runs one preload through the repository's locked load. Then, holding the repository lock, it
 * clears repository.job if it is still the job in jobRef[0], and finally rethrows any load
 * failure.
 */
package com.android.now.tellato.data.repository.drama

import com.android.now.tellato.data.repository.RepositoryLogSupplier
import kotlinx.coroutines.Job
import logging.AnalyticsHub

class PreloadCoroutine(
    private val repository: DramaListRepository,
    private val refresh: Boolean,
    private val onlyIfEmpty: Boolean,
    private val jobRef: Array<Job?>,
    private val loaderTag: String
) {

    suspend fun invokeSuspend() {
        var caughtException: Throwable? = null
        
        try {
            repository.loadWithLock(refresh, onlyIfEmpty)
        } catch (e: Throwable) {
            // The error is kept rather than thrown so that the job cleanup below still runs after
            // a failed load.
            caughtException = e
        }
        
        val lock = repository.lock
        lock.lock()
        try {
            // Only clear the job if it is still the one this preload started
            if (repository.job === jobRef[0]) {
                repository.job = null
                AnalyticsHub. 
                    setTag("s_Preload")
                
                AnalyticsHub.log(RepositoryLogSupplier(loaderTag, 12))
            }
        } finally {
            lock.unlock()
        }
        
        // Rethrown only after the lock has been released.
        caughtException?.let { throw it }
    }
}
