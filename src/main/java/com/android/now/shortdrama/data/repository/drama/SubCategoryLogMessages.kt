package com.android.now.shortdrama.data.repository.drama

import app.paging.PaginatedResult

/** The line for a loaded page of sub-category recommendations. */
class ImportDataEvent(val result: PaginatedResult<*>, val code: Int) : () -> Any {
    override fun invoke(): Any = "loadRecommendations success: ${result.data.size} items, hasMore=${result.hasMore}"
}

/** The line for a failed load: 0 when it was cancelled, 1 when it failed. */
class ConfigLogExtractor(val throwable: Throwable, val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        0 -> "loadRecommendations cancelled"
        else -> "loadRecommendations failed: ${throwable.message}"
    }
}
