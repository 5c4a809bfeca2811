/*
 * Fetches the page after viewModel.page for the current query, appends the new items, and updates
 * the paging state.
 */
package com.android.now.shortdrama.ui.screens.search

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * 加载下一页
 */
suspend fun LoadNextPageSuspend(
    viewModel: SearchViewModel
) {
    try {
        // The flag is set first and reset in finally, so it is cleared after success, failure or
        // an exception.
        viewModel.isLoadingMore = true
        val query = viewModel.query
        val page = viewModel.page
        val result = viewModel.searchUseCase(query, page + 1)
        if (result.isSuccess && viewModel.query == query && viewModel.page == page) {
            val paginatedResult = result.getOrNull()
            //去重, 如果 page 不存在 items 字段为空
            val newItems = paginatedResult?.items?.distinctBy { it.data.uniqueId } ?: emptyList()
            viewModel.results = viewModel.results + newItems

            //更新分页信息
            viewModel.hasMore = paginatedResult?.hasMore ?: false
            // page advances only on success, so a failed request asks for the same page next time.
            viewModel.page++
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.w("LoadNextPage", "Loading next page failed", e)
    } finally {
        viewModel.isLoadingMore = false
    }
}
