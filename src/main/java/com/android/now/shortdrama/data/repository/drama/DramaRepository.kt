/*
 * Serves one category's paged feed items and caches each page result in an LRU cache keyed by
 * category id, page and page size. load resolves the category id on first use. It returns a cached
 * success when one is present. Otherwise it fetches through the repository and stores whatever
 * comes back, so failures are stored but never served from the cache.
 */
package com.android.now.shortdrama.data.repository.drama

import android.util.LruCache
import com.android.now.shortdrama.presentation.viewmodel.HomeSourceSupplier
import n9.FeedBlock
import n9.FeedRequestType
import app.paging.AdRepositoryProvider

class DramaRepository(
    private val block: FeedRequestType,
    private val category: FeedBlock,
    private val repository: AdRepositoryProvider,
    private val categorySupplier: HomeSourceSupplier
) : PageSource {
    @Suppress("UNCHECKED_CAST")
    private val cache by lazy(coil3.decode.b_2(this, 14) as () -> LruCache<CacheKey, Result<Any?>>)
    internal var categoryId: Long = -1

    override suspend fun load(page: Int, pageSize: Int): Result<Any?> {
        // The lookup runs only while the id is still negative, and an empty supplier list leaves
        // it at -1, so the next load tries again.
        if (categoryId < 0) {
            categoryId = (categorySupplier() as List<*>).getOrNull(0) as Long? ?: -1L
        }
        val cached = cache.get(CacheKey(categoryId, page, pageSize))
        if (cached != null && cached.isSuccess) {
            return cached
        }
        val result = fetchFromCategory(page, pageSize)
        cache.put(CacheKey(categoryId, page, pageSize), result)
        return result
    }

    override fun clearCache() {
        cache.evictAll()
        // A reset also forgets the category, so the next load takes the one selected now.
        categoryId = -1
    }

    override fun getSourceName(): String = "category"

    private suspend fun fetchFromCategory(page: Int, pageSize: Int): Result<Any?> {
        if (categoryId < 0) {
            return Result.failure(Exception("category id is null or empty"))
        }
        return repository.fetchBlockItems(
            block,
            category,
            listOf(categoryId),
            page,
            pageSize
        )
    }
}
