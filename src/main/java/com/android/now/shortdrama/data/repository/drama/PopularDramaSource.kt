/*
 * Page source for hot dramas that passes every load straight to the repository and keeps no cache,
 * so clearCache has nothing to do.
 */
package com.android.now.shortdrama.data.repository.drama

import app.paging.AdRepositoryProvider

/**
 * 热门短剧数据源
 */
class PopularDramaSource(private val repository: AdRepositoryProvider) : PageSource {
    override suspend fun load(page: Int, pageSize: Int): Result<Any?> {
        return repository.fetchHotDramas(page, pageSize)
    }

    override fun clearCache() {
        // Hot drama doesn't cache in this implementation
    }

    override fun getSourceName(): String = "popular"
}
