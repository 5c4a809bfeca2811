/*
 * Renders a single page of the home pager, chosen by page index: 0 is the popular scaffold, 1 new
 * releases, 2 ranking, and 3 a category list headed by a tab row; other indexes draw nothing. The
 * constructor gathers the repositories, callbacks and pager state that all pages share, and the
 * pager calls invoke for each page it composes. The popular page's two callbacks move the same
 * pager to pages 1 and 2. Pages 1 to 3 are told whether they are the pager's current page.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.DramaListRepository
import com.android.now.shortdrama.data.repository.drama.SubCategoryRecRepository
import com.android.now.shortdrama.data.resource.control.CategoryInfo
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.android.now.shortdrama.ui.components.ComposeSlotRenderer
import com.android.now.shortdrama.ui.components.lazyItemContent
import com.android.now.tellato.ui.screens.main.home.HomeDramaGridContent
import com.android.now.shortdrama.ui.components.DramaGridState
import com.android.now.shortdrama.ui.components.DramaListState
import com.android.now.shortdrama.ui.components.StaggeredGridRefreshContent
import com.android.now.shortdrama.ui.components.drama.CategoryFilterSection
import com.android.now.shortdrama.ui.components.drama.GridSectionFlags
import model.SubCategoryRecommendation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomePagerContent(
    val viewModel: HomeViewModel,
    val popularDramas: DramaListRepository,
    val newReleaseDramas: DramaListRepository,
    val rankingDramas: DramaListRepository,
    val animeDramas: DramaListRepository,
    val onDramaClick: (DramaDetailData) -> Unit,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val popularLoadingState: State<Boolean>,
    val categories: List<CategoryInfo>,
    val selectedCategoryIndex: Int,
    val onCategorySelected: (Int) -> Unit,
    val categoryDramas: DramaListRepository
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> {
                // The sub-category recommendations are read here on each composition and passed to
                // the scaffold alongside the four drama repositories.
                val subCategoryRec: SubCategoryRecRepository = viewModel.subCategoryRecState
                // remember keeps one content instance across recompositions, so the scaffold
                // receives the same object each time.
                val scaffoldContent = remember { PopularPageScaffoldContent() }
                DramaGridState(
                    popularDramas,
                    newReleaseDramas,
                    rankingDramas,
                    animeDramas,
                    subCategoryRec,
                    PaddingValues(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 20.dp
                    ),
                    { tag, gridState, padding, animeEnabled, isFirst, items, onClick, newItems, animeItems, onNew, rankingItems, onRanking, subItems, topPadding ->
                        val state = popularDramas.uiState.collectAsState().value
                        val flags = GridSectionFlags.current!!
                        StaggeredGridRefreshContent(
                            topPadding, tag, gridState, padding, scaffoldContent, isFirst,
                            items.filterIsInstance<ShortPlayModel>(), onClick,
                            newItems.filterIsInstance<ShortPlayModel>(), animeItems.filterIsInstance<ShortPlayModel>(), onNew ?: {},
                            rankingItems.filterIsInstance<ShortPlayModel>(), onRanking ?: {},
                            subItems.filterIsInstance<SubCategoryRecommendation>(),
                            state.isLoadingMore, state.hasMore, state.error,
                            flags[0], flags[1], flags[2], flags[3], rememberUpdatedState(animeEnabled == true)
                        )
                    },
                    onDramaClick,
                    "popular",
                    popularLoadingState.value,
                    "popularDramaLazyColumn",
                    {
                        // scrollToPage suspends, so it runs in the shared coroutine scope; it
                        // jumps to the new-releases page without animation.
                        coroutineScope.launch {
                            pagerState.scrollToPage(1)
                        }
                    },
                    {
                        // Same as above, jumping to the ranking page at index 2.
                        coroutineScope.launch {
                            pagerState.scrollToPage(2)
                        }
                    }
                )
            }

            // The final flag is true only while page 1 is the pager's current page, and the slot
            // object is remembered so it survives recompositions.
            1 -> DramaListState(
                newReleaseDramas,
                PaddingValues(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 20.dp
                ),
                remember { ComposeSlotRenderer(8) as LazyListScope.(List<Any?>, (DramaDetailData) -> Unit) -> Unit },
                onDramaClick,
                "new",
                pagerState.currentPage == 1
            )

            2 -> DramaListState(
                rankingDramas,
                PaddingValues(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ),
                remember { ComposeSlotRenderer(9) as LazyListScope.(List<Any?>, (DramaDetailData) -> Unit) -> Unit },
                onDramaClick,
                "ranking",
                pagerState.currentPage == 2
            )

            3 -> Column(Modifier.fillMaxSize()) {
                // getOrNull gives null for an empty list or an out-of-range index, for example
                // index 5 with three categories, so the id and name below are passed as null.
                val selectedCategory: CategoryInfo? = categories.getOrNull(selectedCategoryIndex)
                // The tab row is drawn only when categories exist, while the list page below is
                // always composed.
                if (categories.isNotEmpty()) {
                    val categoryNames = categories.map { it.name }
                    // The tab-selection callback is rebuilt only when the callback, the category
                    // list or the repository changes.
                    val onTabSelected = remember(onCategorySelected, categories, categoryDramas) {
                        { index: Int -> onCategorySelected(index) }
                    }
                    CategoryFilterSection(
                        ArrayList(categories),
                        selectedCategoryIndex,
                        onTabSelected,
                        selectedCategory?.id,
                        pagerState.currentPage == 3
                    )
                }
                // Its slot is remembered with selectedCategory as the key, so switching category
                // builds a new slot while recompositions with the same category reuse it.
                DramaListState(
                    categoryDramas,
                    PaddingValues(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 20.dp
                    ),
                    remember(selectedCategory) {
                        val slot: LazyListScope.(List<Any?>, (DramaDetailData) -> Unit) -> Unit = { dramas, onClick ->
                            val rows = dramas.chunked(3)
                            items(rows.size, itemContent = lazyItemContent(composableLambdaInstance(2039820996, true,
                                HomeDramaGridContent(rows, onClick, selectedCategory?.id, selectedCategory?.name))))
                        }
                        slot
                    },
                    onDramaClick,
                    "categories",
                    pagerState.currentPage == 3,
                    selectedCategory?.id,
                    selectedCategory?.name
                )
            }

            else -> Unit
        }
    }
}
