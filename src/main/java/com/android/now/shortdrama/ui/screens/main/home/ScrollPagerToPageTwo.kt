/*
 * Jumps the pager to page index 2, the third page, without animation.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.pager.PagerState

/**
 * 滚动到第三页
 */
class ScrollPagerToPageTwo(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(2)
    }
}
