/*
 * Supplies the body of a LazyColumn as a function object: it first lets the caller's content
 * lambda emit the drama rows, then adds a loading-more row or an end-of-list row based on the
 * paging values it was built with.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData

/**
 * LazyColumn 内容构建
 */
internal class LazyColumnContent(
    private val content: LazyListScope.(List<ShortPlayModel>, (DramaDetailData) -> Unit) -> Unit,
    private val items: List<ShortPlayModel>,
    private val itemContent: (DramaDetailData) -> Unit,
    private val isLoadingMore: Boolean,
    private val hasMore: Boolean,
    private val error: Throwable?
) : (LazyListScope) -> Unit {

    /**
     * Rows are added in call order, so both footers always come after everything the content
     * lambda emits.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // 主要内容
        lazyListScope.content(items, itemContent)

        // 加载更多指示器
        if (isLoadingMore) {
            lazyListScope.item(content = loadingMoreItemContent)
        }

        // 没有更多数据时的提示
        if (!hasMore && items.isNotEmpty() && error == null && items.size >= 12) {
            // All four conditions must hold; with hasMore false and no error, 11 items show no
            // end-of-list row while 12 items do.
            lazyListScope.item(content = noMoreContentItemContent)
        }
    }
}
