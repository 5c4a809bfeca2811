/*
 * Decides, on each emitted list of visible grid items, whether to ask the DramaLoader for another
 * page. A request is made only when the grid is within two items of its end, more data exists, no
 * load is in progress and the shared isLoadMoreTriggered flag is clear. The flag stays set while
 * the request runs and for a one-second hold after it.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.DramaLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.reward.RecommendCategory

class LoadMoreFlowCollector(
    private val staggeredGridState: LazyStaggeredGridState,
    private val dramaModels: List<ShortPlayModel>,
    private val rankingData: List<ShortPlayModel>,
    private val subCategoryRecommendations: List<RecommendCategory>,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val stateHolder: DramaLoader,
    private val isLoadMoreTriggered: MutableState<Boolean>
) : FlowCollector<List<LazyStaggeredGridItemInfo>> {
    override suspend fun emit(value: List<LazyStaggeredGridItemInfo>) {
        val totalItemCount = staggeredGridState.layoutInfo.totalItemsCount
        val maxVisibleIndex = value.maxOfOrNull { it.index } ?: -1
        // Reads the grid's current layout rather than the emitted list, so the check uses the
        // newest layout; the value is null when nothing is visible, which makes isNearEnd false.
        val lastVisibleStaggeredGridItemIndex = staggeredGridState.layoutInfo.visibleItemsInfo.maxOfOrNull { it.index }
        // Near the end when the last visible item is within two items of the total
        val isNearEnd = lastVisibleStaggeredGridItemIndex != null &&
            lastVisibleStaggeredGridItemIndex >= staggeredGridState.layoutInfo.totalItemsCount - 2
        val extraDramaCount = if (dramaModels.size > 18) dramaModels.size - 18 else 0
        val rankingItemCount = if (rankingData.isNotEmpty()) 1 else 0
        val categoryItemCount = (if (extraDramaCount > 1) (extraDramaCount - 1) / 6 else 0)
            .coerceAtMost(subCategoryRecommendations.size)
        val expectedItemCount = extraDramaCount + 4 + rankingItemCount + categoryItemCount
        // With 20 items, a last visible index of 18 passes the near-end test (18 >= 20 - 2) but 17
        // does not; totalItemCount > 0 blocks a request on an empty grid.
        if (isNearEnd && hasMore && !isLoadingMore && !isLoadMoreTriggered.value && totalItemCount > 0) {
            // Set before the request so that emissions arriving while this one is suspended see
            // the flag and do not start a second load.
            isLoadMoreTriggered.value = true
            stateHolder.loadNextPage()
            // Keeps the flag set for one second after loadNextPage returns, so the near-end test
            // cannot fire again straight away.
            delay(1000L)
            isLoadMoreTriggered.value = false
        }
    }
}
