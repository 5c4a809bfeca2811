/*
 * Draws one home grid entry, picking the composable by index: 0 shows a single drama card, 1 a
 * ranking carousel, and any other index a recommendation section. The entry is cast to the
 * matching HomeGridEntry subtype, so index and entry type must agree. choiceTag is passed as the
 * index for cards and carousels and as the count for recommendations.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.components.drama.DramaCarouselSection
import com.android.now.shortdrama.ui.components.drama.DramaGridCard
import com.android.now.shortdrama.ui.components.drama.RecommendationSection

class HomeGridItemContent(
    private val state: HomeGridEntry,
    private val onItemClick: (DramaDetailData) -> Unit,
    private val choiceTag: Int,
    private val index: Int
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        // A mismatched pair, such as index 1 with a DramaItem, throws ClassCastException during
        // composition.
        when (index) {
            0 -> {
                (state as DramaItem).let {
                    // cardTag is fixed to home_waterfall_item for every card drawn here.
                    DramaGridCard(
                        model = it.model,
                        index = choiceTag,
                        onDramaClick = onItemClick,
                        modifier = Modifier.fillMaxWidth(),
                        cardTag = "home_waterfall_item"
                    )
                }
            }

            1 -> {
                (state as RankItem).let {
                    // The "more" action comes from the RankItem's own onSwitchToRankingTab.
                    DramaCarouselSection(
                        dramas = it.dramas,
                        onDramaClick = onItemClick,
                        onMoreClick = it.onSwitchToRankingTab,
                        index = choiceTag,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            else -> {
                (state as RecommendationItem).let {
                    // Here the entry's backgroundIndex fills index while choiceTag fills count,
                    // unlike the other branches.
                    RecommendationSection(
                        recommendation = it.recommendation,
                        onDramaClick = onItemClick,
                        index = it.backgroundIndex,
                        count = choiceTag,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

    }
}
