/*
 * Page source for the ranking that passes each page request to the repository's top-drama call
 * with a fixed first argument of 1L and keeps no cache.
 */
package com.android.now.shortdrama.data.repository.drama

import app.paging.AdRepositoryProvider

/**
 * 排行榜短剧数据源
 */
class RankingDramaSource(private val repository: AdRepositoryProvider) : PageSource {
    override suspend fun load(page: Int, pageSize: Int): Result<Any?> {
        return repository.fetchTopDramas(1L, page, pageSize)
    }

    override fun clearCache() {
        // Ranking drama doesn't cache in this implementation
    }

    override fun getSourceName(): String = "ranking"
}
