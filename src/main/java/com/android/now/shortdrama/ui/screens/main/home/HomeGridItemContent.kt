package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.ui.components.drama.DramaCarouselSection
import com.android.now.shortdrama.ui.components.drama.DramaGridCard
import com.android.now.shortdrama.ui.components.drama.RecommendationSection

/**
 * index picks the cell type and must match the state's concrete type: 0 needs DramaItem, 1 needs
 * RankItem, others RecommendationItem.
 */
class HomeGridItemContent(
    private val state: HomeGridEntry,
    private val onItemClick: (DramaRecord) -> Unit,
    private val choiceTag: Int,
    private val index: Int
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        when (index) {
            // A state that does not match index throws ClassCastException during composition.
            0 -> {
                (state as DramaItem).let {
                    DramaGridCard(
                        drama = it.model,
                        choiceTag = choiceTag,
                        onCardClick = onItemClick,
                        modifier = Modifier.fillMaxWidth(),
                        from = "home_waterfall_item"
                    )
                }
            }

            1 -> {
                (state as RankItem).let {
                    // Ranking cells also take onSwitchToRankingTab from the state, not from this
                    // class.
                    DramaCarouselSection(
                        data = it.dramas,
                        onCardClick = onItemClick,
                        onSwitchToRankingTab = it.onSwitchToRankingTab,
                        choiceTag = choiceTag,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            else -> {
                (state as RecommendationItem).let {
                    // backgroundIndex comes from the state, not from this cell's index.
                    RecommendationSection(
                        recommendation = it.recommendation,
                        onCardClick = onItemClick,
                        backgroundIndex = it.backgroundIndex,
                        choiceTag = choiceTag,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

    }
}
