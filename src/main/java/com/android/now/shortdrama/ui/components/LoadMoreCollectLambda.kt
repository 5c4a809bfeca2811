/*
 * Starts load-more monitoring for a staggered grid. Each time the set of visible items changes,
 * that list goes to a LoadMoreFlowCollector built from the same inputs, and the collector decides
 * whether to request the next page. collect does not return while the flow is active, so this
 * suspend lambda runs until its coroutine is cancelled.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.DramaLoader
import kotlinx.coroutines.CoroutineScope
import app.reward.RecommendCategory

/**
 * hasMore and isLoadingMore are fixed Boolean values captured at construction, so a new instance
 * is needed before newer values take effect.
 */
class LoadMoreCollectLambda(
    private val staggeredGridState: LazyStaggeredGridState,
    private val dramaModels: List<ShortPlayModel>,
    private val rankingData: List<ShortPlayModel>,
    private val subCategoryRecommendations: List<RecommendCategory>,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val stateHolder: DramaLoader,
    private val isLoadMoreTriggered: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val gridState = staggeredGridState
        // snapshotFlow re-reads visibleItemsInfo inside a snapshot and emits only when the list
        // differs from the previous one.
        val visibleItemsFlow = snapshotFlow { gridState.layoutInfo.visibleItemsInfo }
        visibleItemsFlow.collect(
            LoadMoreFlowCollector(
                staggeredGridState,
                dramaModels,
                rankingData,
                subCategoryRecommendations,
                hasMore,
                isLoadingMore,
                stateHolder,
                isLoadMoreTriggered
            )
        )
    }
}
