/*
 * Keeps the pager's current page within the band that runs from originalSize up to, but not
 * including, twice originalSize. The check runs only once scrolling has stopped and no reset is
 * under way. A page below or at or past that band is mapped to the matching page inside it.
 * isResetting is then raised, and resetPagerToTarget is launched on the given scope to jump there
 * and lower the flag again. Each decision is logged under the DramaCarousel tag.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.BasePlayer
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When the pager is idle on a page outside the middle copy of the items,
 * pauses the player and jumps back into the middle copy.
 */
private fun handlePagerBoundary(
    pagerState: PagerState,
    originalSize: Int,
    isResetting: MutableState<Boolean>,
    currentPage: State<Int>,
    coroutineScope: CoroutineScope,
    playerState: MutableState<ExoPlayer?>
) {
    // The isResetting check stops a second reset from starting while the launched scroll is still
    // running.
    if (!pagerState.isScrollInProgress && !isResetting.value) {
        val targetPage = when {
            // Below the band, the page shifts up one copy; with originalSize 5, page 3 becomes 8.
            DramaCarouselComposables.currentIndex(currentPage) < originalSize -> {
                val logger = AnalyticsHub.logger
                logger.setTag("DramaCarousel")
                logger.log(
                    PageResetLogger(originalSize, currentPage, 0)
                )
                DramaCarouselComposables.currentIndex(currentPage) + originalSize
            }
            // At or past the band's end, the page folds back into it; page 11 with originalSize 5
            // gives 11 % 5 + 5 = 6.
            DramaCarouselComposables.currentIndex(currentPage) >= originalSize * 2 -> {
                val logger = AnalyticsHub.logger
                logger.setTag("DramaCarousel")
                logger.log(
                    PageResetLogger(originalSize, currentPage, 1)
                )
                DramaCarouselComposables.currentIndex(currentPage) % originalSize + originalSize
            }
            else -> null
        }

        targetPage?.let { target ->
            val logger = AnalyticsHub.logger
            logger.setTag("DramaCarousel")
            logger.log(
                PageResetLogger(target, currentPage, 2)
            )
            // The flag is set before the coroutine is launched, so calls that arrive before the
            // scroll runs fall into the logging branch.
            isResetting.value = true
            // Calls c on the current player, if one exists, after casting it to BasePlayer.
            playerState.value?.let { (it as BasePlayer).c() }
            coroutineScope.launch {
                resetPagerToTarget(pagerState, target, isResetting)
            }
        }
    } else {
        // The pager is scrolling or a reset is pending, so only this state is logged and the page
        // is left alone.
        val logger = AnalyticsHub.logger
        logger.setTag("DramaCarousel")
        logger.log(
            BoundaryResetMessage(pagerState, isResetting, 0)
        )
    }
}
