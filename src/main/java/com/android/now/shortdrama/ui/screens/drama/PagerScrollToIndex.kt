package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

// Neighbouring pages are animated to, distant ones are jumped to directly.
internal suspend fun scrollPagerToIndex(
    pagerState: PagerState,
    idx: Int,
) {
    val currentPage = pagerState.currentPage
    // A move of one page or less animates (4 to 5). Larger moves jump (4 to 7).
    if (abs(idx - currentPage) <= 1) pagerState.animateScrollToPage(idx)
    else pagerState.scrollToPage(idx)
}
