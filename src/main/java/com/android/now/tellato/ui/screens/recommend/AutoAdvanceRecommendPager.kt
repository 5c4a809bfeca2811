/*
 * Moves the recommendation pager on by one page after five seconds, but only while no video is set
 * for the current page, and wraps from the last drama back to the first. The decision rests on the
 * shared currentVideoUrl state, which the page-change handler fills when a page has a playable
 * video. A non-null value stops this timer path, so pages with video are advanced by the
 * completion handler instead.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.lazy.m_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.presentation.viewmodel.IntCallbackAction
import com.android.now.tellato.ui.components.drama.BoundaryResetMessage
import com.android.now.tellato.ui.components.drama.PagerScrollAction
import com.android.now.tellato.ui.screens.main.home.MessageSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AnalyticsHub

internal suspend fun AutoAdvanceRecommendPager(
    pagerState: PagerState,
    resDramas: List<DramaDetailData>,
    currentVideoUrl: MutableState<String?>,
    coroutineScope: CoroutineScope
) {
    AnalyticsHub.tag("ExitRecommendDialog")
    AnalyticsHub.debug(BoundaryResetMessage(pagerState, currentVideoUrl, 1))

    // A page that already has a video is left to the completion path, so no timer starts.
    if (currentVideoUrl.value != null) {
        AnalyticsHub.tag("ExitRecommendDialog")
        AnalyticsHub.debug(IntCallbackAction(21))
        return
    }

    AnalyticsHub.tag("ExitRecommendDialog")
    AnalyticsHub.debug(MessageSupplier(16))

    // If the calling coroutine is cancelled during this wait, delay throws and no scroll happens.
    delay(5000)

    // The URL is checked again because it may have been set during the wait. On page 4 of 5
    // dramas, the next page is (4 + 1) % 5 = 0.
    if (pagerState.pageCount > 0 && currentVideoUrl.value == null) {
        val nextPage = (pagerState.currentPage + 1) % resDramas.size

        AnalyticsHub.tag("ExitRecommendDialog")
        AnalyticsHub.debug(PagerScrollAction(pagerState, nextPage, 2))

        // The scroll runs in the given scope, so this function returns without waiting for the
        // animation.
        coroutineScope.launch {
            pagerState.animateScrollToPage(nextPage)
        }
    } else {
        AnalyticsHub.tag("ExitRecommendDialog")
        @Suppress("UNCHECKED_CAST")
        AnalyticsHub.debug(m_2(currentVideoUrl as MutableState<Any?>, 16))
    }
}
