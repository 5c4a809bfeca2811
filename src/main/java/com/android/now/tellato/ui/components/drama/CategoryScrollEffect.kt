/*
 * Starts an animated scroll of the category list to selectedIndex, but only when categories is
 * non-empty.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 分类滚动效果
 *
 * 分类列表非空时，滚动到选中的分类位置
 */
suspend fun CategoryScrollEffect(
    categories: List<String>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    selectedIndex: Int
) {
    if (categories.isNotEmpty()) {
        // Launched, not awaited, so this returns before the scroll finishes.
        coroutineScope.launch {
            listState.animateScrollToItem(selectedIndex)
        }
    }
}
