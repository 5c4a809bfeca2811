/*
 * Watches the list's visible items through snapshotFlow and passes every change to a
 * LoadMoreCollector; it does not return while collection goes on, so the calling coroutine stays
 * busy.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.DramaLoader

internal suspend fun LoadMoreEffect(
    listState: LazyListState,
    dramaModels: List<ShortPlayModel>,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    stateHolder: DramaLoader,
    isLoadMoreTriggered: MutableState<Boolean>
) {
    // snapshotFlow emits only when the visible-item list differs from the last one. dramaModels,
    // hasMore and isLoadingMore are captured once per call of this function.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
        .collect(
            LoadMoreCollector(
                items = dramaModels,
                listState = listState,
                hasMore = hasMore,
                isLoadingMore = isLoadingMore,
                stateHolder = stateHolder,
                isLoadMoreTriggered = isLoadMoreTriggered
            )
        )
}
