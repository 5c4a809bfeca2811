/*
 * Watches the list's visible items and passes every change to a PaginationCollector, which decides
 * when to load the next page.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.components.VisibleIndexProvider

/**
 * 搜索结果收集
 */
suspend fun CollectSearchResultsSuspend(
    listState: LazyListState,
    searchResults: List<ShortPlayModel>,
    paginationState: SearchPaginationState,
    viewModel: SearchViewModel,
    isLoadMoreTriggered: MutableState<Boolean>
) {
    // The collector shares isLoadMoreTriggered with the caller, so ResetLoadMoreSuspend can
    // release the lock from outside.
    @Suppress("UNCHECKED_CAST")
    snapshotFlow(VisibleIndexProvider(listState, 5) as () -> List<*>).collect(
        PaginationCollector(
            searchResults, listState, paginationState, viewModel, isLoadMoreTriggered
        )
    )
}
