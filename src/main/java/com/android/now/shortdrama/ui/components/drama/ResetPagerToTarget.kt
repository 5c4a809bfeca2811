/*
 * Jumps the pager to the target page without animation, then lowers the isResetting flag and logs
 * the target.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.android.now.shortdrama.data.CoinsChangedEvent

/**
 * 重置Pager到目标页面
 */
internal suspend fun resetPagerToTarget(
    pagerState: PagerState,
    targetPage: Int,
    isResetting: MutableState<Boolean>
) {
    pagerState.scrollToPage(targetPage)
    // The flag is cleared only after scrollToPage returns, which keeps boundary resets blocked
    // until then.
    isResetting.value = false

    val logger = AnalyticsHub.logger
    logger.setTag("DramaCarousel")
    logger.log(CoinsChangedEvent(targetPage, 27))
}
