/*
 * Lays out the popular home feed inside a lazy staggered grid: full-width sections come first,
 * then a stream of single-cell feed entries. The drama list is split by position. The first nine
 * go to the carousel, the next nine to trending, and everything from index 18 onward to the mixed
 * feed. Each section is added only when its data is non-empty, and the anime section also needs
 * showAnime. The caller's MutableState flags are passed unchanged to the section composables that
 * use them.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.MutableState
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.ui.components.drama.DramaSectionType
import com.android.now.shortdrama.ui.components.drama.DramaSectionWithMore
import com.android.now.shortdrama.ui.components.drama.SectionTitle
import logging.AnalyticsHub
import model.SubCategoryRecommendation

class PopularPageScaffoldContent : (
    LazyStaggeredGridScope,
    Boolean,
    Boolean,
    List<ShortPlayModel>,
    (DramaDetailData) -> Unit,
    List<ShortPlayModel>,
    List<ShortPlayModel>,
    () -> Unit,
    List<ShortPlayModel>,
    () -> Unit,
    List<SubCategoryRecommendation>,
    MutableState<Boolean>,
    MutableState<Boolean>,
    MutableState<Boolean>,
    MutableState<Boolean>
) -> Unit {
    override fun invoke(
        scope: LazyStaggeredGridScope,
        showAnime: Boolean,
        isCarouselActive: Boolean,
        dramaModels: List<ShortPlayModel>,
        onDramaClick: (DramaDetailData) -> Unit,
        newReleasesData: List<ShortPlayModel>,
        animeData: List<ShortPlayModel>,
        onSwitchToNewTab: () -> Unit,
        rankingData: List<ShortPlayModel>,
        onSwitchToRankingTab: () -> Unit,
        subCategoryRecommendations: List<SubCategoryRecommendation>,
        carouselVisibleState: MutableState<Boolean>,
        trendingVisibleState: MutableState<Boolean>,
        animeVisibleState: MutableState<Boolean>,
        newVisibleState: MutableState<Boolean>
    ) {
        // At most nine models, each unwrapped through data; with five models the carousel gets
        // five and both later slices are empty.
        val carouselData = dramaModels.take(9).map { it.data }

        if (carouselData.isNotEmpty()) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                with(DramaGridItem(carouselVisibleState, isCarouselActive, ArrayList(carouselData), onDramaClick)) { Content() }
            }
        }

        val logger = AnalyticsHub.logger
        logger.tag("s_Anime")
        // The anime inputs are logged before the visibility check, so the log is written even when
        // the section is skipped.
        logger.debug(SectionLogMessage(0, animeData, showAnime))
        if (animeData.isNotEmpty() && showAnime) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                with(DramaSectionItem(animeVisibleState, animeData, onDramaClick, 0)) { Content() }
            }
        }

        // Takes indexes 9 through 17; with 12 models this yields 3 trending items, and with 9 or
        // fewer it yields none.
        val trendingItems: List<ShortPlayModel> = if (dramaModels.size > 9) dramaModels.drop(9).take(9) else emptyList()
        if (trendingItems.isNotEmpty()) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                with(DramaSectionItem(trendingVisibleState, trendingItems, onDramaClick, 1)) { Content() }
            }
        }

        if (newReleasesData.isNotEmpty()) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                DramaSectionWithMore(
                    type = DramaSectionType.NEW_RELEASE,
                    dramas = newReleasesData,
                    onDramaClick = onDramaClick,
                    onMoreClick = onSwitchToNewTab,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    showCategories = newVisibleState.value
                )
            }
        }

        // Everything from index 18 on, with no upper limit; 20 models give 2 feed dramas.
        val popularItems: List<ShortPlayModel> = if (dramaModels.size > 18) dramaModels.drop(18) else emptyList()
        if (popularItems.isNotEmpty()) {
            // One full-width title is placed ahead of the feed cells.
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                SectionTitle(stringResource(R.string.tab_popular))
            }

            val mixedList = ArrayList<FeedItem>()

            if (popularItems.isNotEmpty()) {
                mixedList.add(FeedDramaItem(popularItems[0]))
                if (rankingData.isNotEmpty()) {
                    mixedList.add(FeedRankingItem(rankingData, onSwitchToRankingTab))
                }
                // A sub-category recommendation follows every six further dramas while any remain.
                var sinceLastRecommendation = 0
                var recIndex = 0
                // Starts at 1 because the first drama was already added ahead of the ranking
                // block.
                var i = 1
                while (i < popularItems.size) {
                    mixedList.add(FeedDramaItem(popularItems[i]))
                    i++
                    if (++sinceLastRecommendation >= 6) {
                        // Once the recommendations run out, the counter still resets, so dramas
                        // simply continue without inserts. Example with 14 dramas and enough
                        // recommendations: drama 0, ranking, dramas 1–6, recommendation 0, dramas
                        // 7–12, recommendation 1, drama 13.
                        if (recIndex < subCategoryRecommendations.size) {
                            // Styles cycle 0, 1, 2, 0 in recommendation order.
                            val style = recIndex % 3
                            mixedList.add(FeedSubCategoryItem(subCategoryRecommendations[recIndex], style))
                            recIndex++
                        }
                        sinceLastRecommendation = 0
                    }
                }
            }

            // Each entry becomes a default-span grid cell. The index is the position within
            // mixedList, not within popularItems, and the trailing 0, 1 or 2 matches the entry's
            // type.
            mixedList.forEachIndexed { index, item ->
                when (item) {
                    is FeedDramaItem -> {
                        scope.item {
                            with(DramaGridItemContent(item, onDramaClick, index, 0)) { Content() }
                        }
                    }
                    is FeedRankingItem -> {
                        scope.item {
                            with(DramaGridItemContent(item, onDramaClick, index, 1)) { Content() }
                        }
                    }
                    is FeedSubCategoryItem -> {
                        scope.item {
                            with(DramaGridItemContent(item, onDramaClick, index, 2)) { Content() }
                        }
                    }
                }
            }
        }
    }
}
