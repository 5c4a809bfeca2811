/*
 * Moves the pager on by one page when the current video reports completion, but only while
 * currentVideoUrl is set. Pages without a video are left to the five-second timer in
 * AutoAdvanceRecommendPager. The completion flag is written back to false before the scroll, so
 * the same completion does not trigger a second advance once the state shows the reset.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.presentation.viewmodel.IntCallbackAction
import com.android.now.tellato.ui.components.drama.PagerScrollAction
import com.android.now.tellato.ui.components.drama.PlaybackStateMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AnalyticsHub

internal suspend fun VideoCompletedAdvanceHandler(
    videoCompleted: State<Boolean>,
    videoCompletedFlow: MutableStateFlow<Boolean>,
    currentVideoUrl: MutableState<String?>,
    pagerState: PagerState,
    resDramas: List<DramaDetailData>,
    coroutineScope: CoroutineScope
) {
    AnalyticsHub.tag("ExitRecommendDialog")
    AnalyticsHub.debug(PlaybackStateMessage(pagerState, videoCompleted, currentVideoUrl))

    // Both conditions are needed: a completion flag left over after the URL has been cleared does
    // not advance the pager.
    if (videoCompleted.value && currentVideoUrl.value != null) {
        AnalyticsHub.tag("ExitRecommendDialog")
        AnalyticsHub.debug(IntCallbackAction(22))

        // The flag is reset even if the scroll below is skipped because the pager has no pages.
        videoCompletedFlow.value = false

        if (pagerState.pageCount > 0) {
            // On page 9 of 10 dramas, the next page is (9 + 1) % 10 = 0, which wraps back to the
            // first drama.
            val nextPage = (pagerState.currentPage + 1) % resDramas.size

            AnalyticsHub.tag("ExitRecommendDialog")
            AnalyticsHub.debug(PagerScrollAction(pagerState, nextPage, 3))

            // The animation runs in the given scope, so this function returns before the scroll
            // finishes.
            coroutineScope.launch {
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }
}
