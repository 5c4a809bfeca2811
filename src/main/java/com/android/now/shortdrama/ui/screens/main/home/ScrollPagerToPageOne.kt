/*
 * Jumps the pager to page index 1, the second page, without animation.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.pager.PagerState

/**
 * 滚动到第二页
 */
class ScrollPagerToPageOne(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(1)
    }
}
