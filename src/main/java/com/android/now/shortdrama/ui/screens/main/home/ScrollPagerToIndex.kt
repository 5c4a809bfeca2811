package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 滚动到指定页面
 */
class ScrollPagerToIndex(private val pagerState: PagerState, private val selectedIndex: Int) {
    suspend operator fun invoke() {
        // Suspends the caller until the continuation is resumed, unless the call returns a result
        // at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            PagerState.t(pagerState, selectedIndex, continuation)
        }
    }
}
