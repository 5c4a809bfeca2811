/*
 * One page of the home pager: 0 the popular grid (its "more" buttons switch to pages 1 and 2),
 * 1 new releases in rows of two, 2 the ranking, 3 the category page headed by the category tabs.
 * A page reports exposure only while it is the visible one.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reward.RecommendCategory
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel
import com.android.now.shortdrama.ui.components.ComposeSlotRenderer
import com.android.now.shortdrama.ui.components.DramaGridState
import com.android.now.shortdrama.ui.components.DramaListState
import com.android.now.shortdrama.ui.components.TabList

@Composable
fun HomeTabPage(
    page: Int,
    viewModel: HomeViewModel,
    popularStateHolder: DramaListRepository,
    newDramaStateHolder: DramaListRepository,
    rankingStateHolder: DramaListRepository,
    animeDramaStateHolder: DramaListRepository,
    categoryDetailStateHolder: DramaListRepository,
    isVisible: Boolean,
    categories: List<String>,
    categoryIndex: Int,
    onCategoryClick: (Int) -> Unit,
    onDramaClick: (DramaRecord) -> Unit,
    onSwitchTab: (Int) -> Unit,
) {
    val onDetailClick: (DramaDetailData) -> Unit = { onDramaClick(DramaRecord(it)) }
    when (page) {
        0 -> {
            val sectionFlags = remember { List(4) { mutableStateOf(false) } }
            DramaGridState(
                hotStateHolder = popularStateHolder,
                newStateHolder = newDramaStateHolder,
                rankingStateHolder = rankingStateHolder,
                animeStateHolder = animeDramaStateHolder,
                subCategoryStateHolder = viewModel.subCategoryRecState,
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
                gridContent = { _, gridState, padding, _, isFirst, items, onClick, newItems, animeItems, onNew, rankingItems, onRanking, subItems ->
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Fixed(2),
                        state = gridState,
                        contentPadding = padding,
                    ) {
                        PopularPageScaffoldContent()(
                            this, animeItems.isNotEmpty(), isFirst,
                            items.filterIsInstance<ShortPlayModel>(), onClick,
                            newItems.filterIsInstance<ShortPlayModel>(), animeItems.filterIsInstance<ShortPlayModel>(),
                            onNew ?: {}, rankingItems.filterIsInstance<ShortPlayModel>(), onRanking ?: {},
                            subItems.filterIsInstance<RecommendCategory>(),
                            sectionFlags[0], sectionFlags[1], sectionFlags[2], sectionFlags[3]
                        )
                    }
                },
                onDramaClick = onDetailClick,
                tag = "popular",
                isFirst = isVisible,
                label = "popularDramaLazyColumn",
                onRetry = { onSwitchTab(1) },
                onRefresh = { onSwitchTab(2) },
            )
        }
        1 -> DramaListState(
            stateHolder = newDramaStateHolder,
            contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 20.dp),
            listContent = { items, onClick -> ComposeSlotRenderer(8)(this, items, onClick) },
            onDramaClick = onDetailClick,
            tag = "new",
            isFirst = isVisible,
        )
        2 -> DramaListState(
            stateHolder = rankingStateHolder,
            contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp),
            listContent = { items, onClick -> ComposeSlotRenderer(9)(this, items, onClick) },
            onDramaClick = onDetailClick,
            tag = "ranking",
            isFirst = isVisible,
        )
        3 -> Column(Modifier.fillMaxSize()) {
            if (categories.isNotEmpty()) {
                TabList(tabs = categories, selectedIndex = categoryIndex, onTabSelected = onCategoryClick)
            }
            val category = viewModel.uiState.value.secondCategories.getOrNull(categoryIndex)
            DramaListState(
                stateHolder = categoryDetailStateHolder,
                contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 20.dp),
                listContent = { items, onClick -> ComposeSlotRenderer(8)(this, items, onClick) },
                onDramaClick = onDetailClick,
                tag = "categories",
                isFirst = isVisible,
                ratio = category?.id,
                label = category?.name,
            )
        }
        else -> Unit
    }
}
