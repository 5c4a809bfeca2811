/*
 * Supplies the body of a staggered grid. It passes every page, callback and status value to the
 * caller's gridContent lambda, which builds the main cells, then adds full-width loading-more or
 * end-of-list cells from the paging flags. It holds no state of its own. The four MutableState
 * values it forwards belong to the caller and may be read or written inside gridContent.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import model.SubCategoryRecommendation

/**
 * gridContent's fourteen parameters are positional and unnamed, so the order of the arguments in
 * invoke must match the order the lambda's author expects.
 */
internal class StaggeredGridContent(
    private val gridContent: LazyStaggeredGridScope.(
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
    private val isFirstPage: Boolean,
    private val items: List<ShortPlayModel>,
    private val onItemClick: (DramaDetailData) -> Unit,
    private val headerContent: List<ShortPlayModel>,
    private val emptyContent: List<ShortPlayModel>,
    private val onEmptyRefresh: () -> Unit,
    private val errorContent: List<ShortPlayModel>,
    private val onRefresh: () -> Unit,
    private val footerContent: List<SubCategoryRecommendation>,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val showEmpty: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val isLoadingMore: Boolean,
    private val hasMore: Boolean,
    private val error: Throwable?,
    private val initialIsLoading: State<Boolean>
) : (LazyStaggeredGridScope) -> Unit {

    /**
     * initialIsLoading is read here and passed on as a plain Boolean, while the four MutableState
     * objects are passed as they are. FullLine spans make each footer stretch across both columns
     * instead of taking one cell. The end-of-list cell needs hasMore false, no error and at least
     * 12 items; with 11 items it is left out.
     */
    override fun invoke(scope: LazyStaggeredGridScope) {
        // 主要内容
        scope.gridContent(
            initialIsLoading.value,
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
            showError
        )

        // 加载更多指示器
        if (isLoadingMore) {
            // 添加加载更多项
            scope.item(span = StaggeredGridItemSpan.FullLine, content = gridLoadingMoreItemContent)
        }

        // 没有更多数据时的提示
        if (!hasMore && items.isNotEmpty() && error == null && items.size >= 12) {
            // 添加没有更多提示
            scope.item(
                span = StaggeredGridItemSpan.FullLine,
                content = gridNoMoreContentItemContent
            )
        }
    }
}
