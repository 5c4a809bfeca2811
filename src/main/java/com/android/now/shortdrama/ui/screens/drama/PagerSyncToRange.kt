/*
 * Animates the pager to the page equal to the selected range, doing nothing when it is already
 * there.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.foundation.pager.PagerState

internal suspend fun syncPagerToRange(
    pagerState: PagerState,
    selectedEpisodeRange: Int,
) {
    val currentPage = pagerState.currentPage
    if (currentPage != selectedEpisodeRange) {
        pagerState.animateScrollToPage(selectedEpisodeRange)
    }
}
