/*
 * Runs a refresh load through loadWithLock, even when items already exist.
 */
package com.android.now.shortdrama.data.repository.drama

class DramaRefreshLambda(private val repository: DramaListRepository) {
    suspend operator fun invoke() {
        repository.loadWithLock(true, false)
    }
}
