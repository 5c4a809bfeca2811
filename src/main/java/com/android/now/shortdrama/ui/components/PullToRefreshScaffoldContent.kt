/*
 * Lays out the drama list as a full-size LazyColumn placed below a top offset. It passes the
 * list's body to LazyColumnContent, which adds paging footer rows after the caller's content.
 * onAction reaches the content lambda as its item callback.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData

@Composable
internal fun PullToRefreshScaffoldContent(
    topPadding: Dp,
    listState: LazyListState,
    paddingValues: PaddingValues,
    content: LazyListScope.(List<ShortPlayModel>, (DramaDetailData) -> Unit) -> Unit,
    items: List<ShortPlayModel>,
    onAction: (DramaDetailData) -> Unit,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    error: Throwable?
) {
    // topPadding is outer padding that shrinks the list's area, while paddingValues pads the
    // scrolling content itself. Rows are spaced 12dp apart, and this spacing includes the footer
    // rows.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(top = topPadding),
        state = listState,
        contentPadding = paddingValues,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = LazyColumnContent(content, items, onAction, isLoadingMore, hasMore, error)
    )
}
