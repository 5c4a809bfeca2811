/*
 * Moves the carousel forward when the current video finishes. It logs the incoming state and does
 * nothing when the item is inactive. It acts only when videoCompleted is true and a video URL is
 * set; it then clears videoCompletedFlow and launches a scroll to the next page, wrapping to the
 * first.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.tellato.data.resource.control.DramaDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * 视频完成效果
 *
 * 当前视频播放完成时重置完成状态，并自动滚动到下一页
 */
suspend fun DramaCarouselVideoCompletedEffect(
    isActive: Boolean,
    /*** 视频播放完成状态。 */
    videoCompletedFlow: MutableStateFlow<Boolean>,
    /*** 页面滚动状态。 */
    pagerState: PagerState,
    /*** 当前列表内的所有短剧数据。 */
    resDramas: List<DramaDetailData>,
    coroutineScope: CoroutineScope,
    /*** 当前视频播放完成状态。 */
    videoCompleted: State<Boolean>,
    /*** 当前播放的视频URL。 */
    currentVideoUrl: MutableState<String?>,
    enableAbSwitch: State<Boolean>
) {
    Logger.tag("DramaCarousel")
    Logger.log {
        "page=${pagerState.currentPage}, isActive=$isActive, videoCompleted=${videoCompleted.value}, " +
            "currentVideoUrl=${currentVideoUrl.value}, enableAbSwitch=${enableAbSwitch.value}"
    }

    // 如果组件不活跃不执行
    if (!isActive) {
        Logger.tag("DramaCarousel")
        Logger.log { "inactive, isActive=$isActive" }
        return
    }

    if (videoCompleted.value && currentVideoUrl.value != null) {
        Logger.tag("DramaCarousel")
        Logger.log { "video completed, switching to next page" }

        videoCompletedFlow.value = false

        // No scroll is started when the pager has no pages.
        if (pagerState.pageCount > 0) {
            // Wraps by the number of dramas: on page 4 of 5, (4 + 1) % 5 gives 0, the first page.
            var nextPage = (pagerState.currentPage + 1) % resDramas.size

            Logger.tag("DramaCarousel")
            Logger.log { "scroll from ${pagerState.currentPage} to $nextPage" }

            // Launched in the given scope, so this function does not wait for the animation.
            coroutineScope.launch {
                pagerState.animateScrollToPage(nextPage)
            }
        }
    }
}
