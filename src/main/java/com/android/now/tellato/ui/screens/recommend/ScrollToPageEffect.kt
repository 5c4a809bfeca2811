package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.pager.i0_2

/**
 * 滚动事件
 */
suspend fun ScrollToPageEffect(pagerState: i0_2, page: Int) {
    // page is forwarded as given, with no bounds check against the pager's page count.
    i0_2.g(pagerState, page)
}
