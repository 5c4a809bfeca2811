/*
 * Loads anime-category pages by forwarding page and pageSize to DramaRepositoryImpl.fetchBlock.
 * source must be that implementation, or the cast throws ClassCastException.
 */
package com.android.now.shortdrama.data.repository.drama

import repository.DramaRepository

// 动漫分类数据源
internal class AnimeCategorySource(
    private val source: DramaRepository
) : PageSource {

    override suspend fun load(page: Int, pageSize: Int): Result<Any?> {
        return (source as DramaRepositoryImpl).fetchBlock(
            1L,
            page,
            pageSize
        )
    }

    override fun clearCache() {
    }

    override fun getSourceName(): String {
        return "anime"
    }
}
