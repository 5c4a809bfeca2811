/*
 * Passes the pager's current page index to the given callback.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.foundation.pager.PagerState

internal suspend fun reportPageIndex(
    onEpisodeRangeSelected: (Int) -> Unit,
    pagerState: PagerState,
) {
    onEpisodeRangeSelected(pagerState.currentPage)
}
