package com.android.now.tellato.data.repository.drama

import app.paging.AdRepositoryProvider
import com.android.now.shortdrama.data.repository.drama.PageSource

/** The feed ranking, page by page, without a cache of its own. */
class DramaFeedSource(private val repository: AdRepositoryProvider) : PageSource {
    override suspend fun load(page: Int, pageSize: Int): Result<Any?> =
        (repository as DramaRepositoryImpl).fetchFeed(page, pageSize)

    override fun clearCache() {
    }

    override fun getSourceName(): String = "feed"
}
