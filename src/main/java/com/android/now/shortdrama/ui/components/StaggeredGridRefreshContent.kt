/*
 * Renders the drama feed as a two-column LazyVerticalStaggeredGrid placed below a top offset, with
 * an optional tag for UI tests. It forwards all its page, callback and status arguments unchanged
 * into a new StaggeredGridContent. That object calls gridContent with them and then adds the
 * paging footer cells. The grid state, the MutableState flags and the list data all belong to the
 * caller; this function only sets layout, spacing and tagging.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import model.SubCategoryRecommendation

/**
 * 下拉刷新容器中的瀑布流列表内容
 */
@Composable
internal fun StaggeredGridRefreshContent(
    topPadding: Dp,
    testTag: String?,
    gridState: LazyStaggeredGridState,
    paddingValues: PaddingValues,
    gridContent: LazyStaggeredGridScope.(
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
    ) -> Unit,
    isFirstPage: Boolean,
    items: List<ShortPlayModel>,
    onItemClick: (DramaDetailData) -> Unit,
    headerContent: List<ShortPlayModel>,
    emptyContent: List<ShortPlayModel>,
    onEmptyRefresh: () -> Unit,
    errorContent: List<ShortPlayModel>,
    onRefresh: () -> Unit,
    footerContent: List<SubCategoryRecommendation>,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    error: Throwable?,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    showEmpty: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    initialIsLoading: State<Boolean>
) {
    // topPadding pads outside the grid and shrinks its area, unlike paddingValues, which pads the
    // scrolling content.
    val baseModifier = Modifier.fillMaxSize().padding(top = topPadding)
    // A null or empty tag leaves the modifier untagged, so tests can only find the grid by tag
    // when a non-empty one is given.
    val modifierData =
        if (!testTag.isNullOrEmpty())
            // testTag is smart-cast to String here because the contract of isNullOrEmpty rules out
            // null once it returns false.
            baseModifier.testTag(testTag)
        else
            baseModifier

    // Fixed(2) gives two columns at any width, with 8dp gaps both between rows and between
    // columns. The arguments to StaggeredGridContent follow its constructor order, not this
    // function's order: isLoading through showError come before isLoadingMore, hasMore and error.
    // A change to either signature needs this call updated to match.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = modifierData,
        state = gridState,
        contentPadding = paddingValues,
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = StaggeredGridContent(
            gridContent,
            isFirstPage,
            items,
            onItemClick,
            headerContent,
            emptyContent,
            onEmptyRefresh,
            errorContent,
            onRefresh,
            footerContent,
            isLoading,
            isRefreshing,
            showEmpty,
            showError,
            isLoadingMore,
            hasMore,
            error,
            initialIsLoading
        )
    )
}
