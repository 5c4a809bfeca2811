package com.android.now.tellato.data.repository.drama

import android.util.LruCache
import com.android.now.shortdrama.data.repository.drama.CacheKey

/**
 * The page cache of a category source. A page not in the cache reads as a failed result, which
 * the source treats as a miss and fetches.
 */
class DramaRepositoryWrapper(val repository: DramaRepository) : LruCache<CacheKey, Result<Any?>>(20) {
    override fun create(key: CacheKey): Result<Any?> = Result.failure(NoSuchElementException("page not cached: $key"))
}
