/*
 * Gives a page source's calls the names the list repository uses.
 */
package com.android.now.tellato.data.repository.drama

import app.paging.PaginatedResult

typealias PageSource = com.android.now.shortdrama.data.repository.drama.PageSource

// The list repository's names for a page source's calls.

@Suppress("UNCHECKED_CAST")
suspend fun PageSource.fetch(page: Int, pageSize: Int): Result<PaginatedResult<Any>> =
    load(page, pageSize).map { it as PaginatedResult<Any> }

/**
 * Forwards to clearCache, which DramaFeedSource implements as doing nothing.
 */
fun PageSource.prepare() = clearCache()

/**
 * Returns getSourceName, for example "feed" for DramaFeedSource.
 */
fun PageSource.category(): String = getSourceName()
