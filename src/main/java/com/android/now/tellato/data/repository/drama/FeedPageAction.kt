package com.android.now.tellato.data.repository.drama

import app.paging.PaginatedResult

/** The line showing one fetched For You page. */
class FeedPageAction(val page: PaginatedResult<*>, val code: Int) : () -> Any {
    override fun invoke(): Any = "loadForYouDramas: size=${page.items.size}, hasMore=${page.hasMore}"
}
