/*
 * Decides, on each change of the visible items, whether to ask the DramaLoader for the next page.
 * After asking, it holds a shared flag for one second so that further scroll events do not send
 * the request again.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.DramaLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import scroll.isNearEnd

internal class LoadMoreCollector(
    private val items: List<ShortPlayModel>,
    private val listState: LazyListState,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val stateHolder: DramaLoader,
    private val isLoadMoreTriggered: MutableState<Boolean>
) : FlowCollector<List<LazyListItemInfo>> {
    /**
     * The emitted list itself is not read. The decision uses listState and values captured at
     * construction, so hasMore and isLoadingMore stay as they were when this collector was made.
     */
    override suspend fun emit(value: List<LazyListItemInfo>) {
        val itemCount = items.size
        // An empty list never triggers loading, even when the list is scrolled near its end.
        val shouldLoadMore = listState.isNearEnd() &&
                hasMore &&
                !isLoadingMore &&
                !isLoadMoreTriggered.value &&
                itemCount > 0

        if (shouldLoadMore) {
            // The flag is set before loadNextPage, so any check of the shared flag during the call
            // or the delay sees the lock.
            isLoadMoreTriggered.value = true
            stateHolder.loadNextPage()
            // 短暂锁定，避免重复触发加载更多
            delay(1000)
            // emit suspends through the delay, so this collector cannot receive the next layout
            // change until the lock is released.
            isLoadMoreTriggered.value = false
        }
    }
}
