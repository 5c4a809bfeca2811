/*
 * Samples the popular-drama staggered grid while the screen is active and hands each sample to
 * PopularDramaGridTracker. The tracker also receives the four section visibility states, the
 * section data lists and the shared exposedItemIndices set. Collection ends when
 * VisibilityResultHandler rejects a value or the calling coroutine is cancelled. The finally block
 * then clears all four visibility flags, the same state the inactive path leaves them in.
 * gridSnapshot reads the grid's visible item indices, their y offsets and the viewport bounds from
 * a single layout pass.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.core.advert.AdvertExposureEvent
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction
import flows.WrappedFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.takeWhile
import com.android.now.tellato.ui.components.drama.VisibilityResultHandler
import app.reward.RecommendCategory
import kotlin.time.Duration.Companion.milliseconds

/**
 * 热门短剧网格曝光上报
 */
@OptIn(FlowPreview::class)
@Suppress("UseKtx")
suspend fun trackPopularDramaGrid(
    isActive: Boolean,
    carouselVisibleState: MutableState<Boolean>?,
    trendingVisibleState: MutableState<Boolean>?,
    animeVisibleState: MutableState<Boolean>?,
    newVisibleState: MutableState<Boolean>?,
    dramas: List<ShortPlayModel>,
    newReleasesData: List<ShortPlayModel>,
    animeData: List<ShortPlayModel>,
    rankingData: List<ShortPlayModel>,
    subCategoryRecommendations: List<RecommendCategory>,
    staggeredGridState: LazyStaggeredGridState,
    exposedItemIndices: MutableSet<Int>
) {
    // Event 11 is logged on every call, active or not; event 12 is logged when an active
    // collection ends.
    val logger = AnalyticsHub.logger
    logger.setTag("s_PopularDramaGridTracker")
    logger.log(
        AdvertExposureEvent(isActive, 11)
    )

    // When inactive, every non-null section flag is cleared and no flow is collected, so no
    // section stays marked visible.
    if (!isActive) {
        logger.setTag("s_PopularDramaGridTracker")
        logger.log(
            IntCallbackAction(24)
        )
        carouselVisibleState?.value = false
        trendingVisibleState?.value = false
        animeVisibleState?.value = false
        newVisibleState?.value = false
        return
    }

    logger.setTag("s_PopularDramaGridTracker")
    logger.log(
        PopularDramaGridLogSupplier(isActive, dramas, newReleasesData, animeData, rankingData, subCategoryRecommendations)
    )

    // collect suspends until takeWhile stops the flow or the coroutine is cancelled, and the
    // finally block runs in both cases.
    try {
        // snapshotFlow re-reads its block whenever the state it reads changes. sample then emits
        // at most the latest value per 500 ms window, so a fast scroll yields only a few samples.
        kotlinx.coroutines.flow.i.h(
            WrappedFlow<Triple<Boolean, List<ShortPlayModel>, Pair<Int, Int>>>(
                snapshotFlow(androidx.compose.foundation.text.x_2(staggeredGridState, isActive, 6))
                    .sample(500.milliseconds),
                28
            )
        ).takeWhile { VisibilityResultHandler(it) }.collect(
            PopularDramaGridTracker(
                staggeredGridState,
                carouselVisibleState,
                trendingVisibleState,
                animeData,
                newReleasesData,
                animeVisibleState,
                newVisibleState,
                dramas,
                exposedItemIndices,
                rankingData,
                subCategoryRecommendations
            )
        )
    } finally {
        // isActive is always true here, because the inactive case returned before the try block.
        if (isActive) {
            logger.setTag("s_PopularDramaGridTracker")
            logger.log(
                AdvertExposureEvent(isActive, 12)
            )
            carouselVisibleState?.value = false
            trendingVisibleState?.value = false
            animeVisibleState?.value = false
            newVisibleState?.value = false
        }
    }
}

/**
 * The grid's visibility snapshot that the tracking samples: [isActive], the visible items as
 * (index, y offset) and the viewport's (start, end) offsets.
 */
fun gridSnapshot(state: LazyStaggeredGridState, isActive: Boolean): Triple<Boolean, List<Pair<Int, Int>>, Pair<Int, Int>> {
    // layoutInfo is read once, so the item list and the viewport offsets come from the same
    // layout.
    val info = state.layoutInfo
    // Only the y offset is kept; an item at index 4 with offset (0, 120) becomes 4 to 120.
    return Triple(isActive, info.visibleItemsInfo.map { it.index to it.offset.y }, info.viewportStartOffset to info.viewportEndOffset)
}
