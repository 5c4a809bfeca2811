/*
 * Animates the pager to the given page, suspending until the animated scroll ends.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.pager.PagerState

/**
 * 滚动事件
 */
suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
