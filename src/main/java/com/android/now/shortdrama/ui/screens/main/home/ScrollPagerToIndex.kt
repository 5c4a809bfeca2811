/*
 * Jumps a pager to the index given at construction, without animation.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.pager.PagerState

/**
 * 滚动到指定页面
 */
class ScrollPagerToIndex(private val pagerState: PagerState, private val selectedIndex: Int) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(selectedIndex)
    }
}
