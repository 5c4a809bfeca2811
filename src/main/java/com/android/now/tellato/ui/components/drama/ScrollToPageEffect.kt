package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.pager.PagerState

/**
 * 滚动到指定页面
 *
 * @param pagerState 分页状态
 * @param pageIndex 目标页面索引
 */
suspend fun ScrollToPageEffect(
    pagerState: PagerState,
    pageIndex: Int
) {
    // pageIndex is passed through as given, with no range check here.
    pagerState.animateScrollToPage(pageIndex)
}
