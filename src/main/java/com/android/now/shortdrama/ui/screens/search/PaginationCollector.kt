/*
 * Runs on each visible-item change and decides whether to fetch the next page. It checks the
 * scroll position, the pagination flags and a shared lock. Then it sets the lock, starts
 * LoadNextPageSuspend, and waits one second before releasing the lock.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.android.now.shortdrama.data.model.ShortPlayModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import scroll.isNearEnd

/**
 * 分页收集器：监听可见项变化，自动触发加载更多。
 * 垂直列表分页逻辑：列表滚动到底部时自动加载下一页数据。
 */
class PaginationCollector(
    private val searchResults: List<ShortPlayModel>,
    private val listState: LazyListState,
    private val paginationState: SearchPaginationState,
    private val viewModel: SearchViewModel,
    private val isLoadMoreTriggered: MutableState<Boolean>
) : FlowCollector<List<*>> {

    /**
     * The emitted list is ignored. Each emission only prompts a fresh read of the list state and
     * flags.
     */
    override suspend fun emit(value: List<*>) {
        val totalItems = searchResults.size
        val isScrolledToEnd = listState.isNearEnd()

        // 底部加载条件
        val shouldLoadMore = isScrolledToEnd && paginationState.hasMore && !paginationState.isLoadingMore && !isLoadMoreTriggered.value && totalItems > 0
        
        // 加载锁 (接近底部, 且存在下一页, 加载完成, 未被触发, 列表存在数据)
        if (!shouldLoadMore) return

        // 触发加锁
        isLoadMoreTriggered.value = true

        // 未在加载、仍有下一页且关键词非空时才发起请求
        if (!viewModel.isLoadingMore && viewModel.hasMore && viewModel.query.isNotBlank()) {
            // The load runs in viewModelScope on Dispatchers.IO, so the cool-down below starts
            // without waiting for the request to finish.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadNextPageSuspend(viewModel)
            }
        }

        // 触发间隔，冷却时间
        delay(1000)

        // 重置加锁
        isLoadMoreTriggered.value = false
    }
}
