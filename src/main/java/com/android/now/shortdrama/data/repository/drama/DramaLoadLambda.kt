/*
 * Runs a non-refresh load through loadWithLock, even when items already exist.
 */
package com.android.now.shortdrama.data.repository.drama

class DramaLoadLambda(private val repository: DramaListRepository) {
    suspend operator fun invoke() {
        repository.loadWithLock(false, false)
    }
}
