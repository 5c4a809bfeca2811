/*
 * Fetches one page of home sections by casting api to DramaRepositoryImpl, so any other provider
 * type throws ClassCastException.
 */
package com.android.now.tellato.data.repository.drama

import app.paging.AdRepositoryProvider
import app.paging.PaginatedResult
import app.reward.RecommendCategory

class RemoteFetcher(
    @JvmField
    val api: AdRepositoryProvider
) {
    suspend fun fetchPage(page: Int, size: Int): Result<PaginatedResult<RecommendCategory>> {
        return (api as DramaRepositoryImpl).fetchHomeSections(page, size)
    }
}
