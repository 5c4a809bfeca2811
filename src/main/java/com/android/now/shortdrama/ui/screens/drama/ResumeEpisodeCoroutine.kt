/*
 * Scrolls to the view model's start episode, then reloads and preloads; the scroll comes first
 * because reloadPlayer reads currentPage.
 */
package com.android.now.shortdrama.ui.screens.drama

class ResumeEpisodeCoroutine(
    private val activity: TXDramaPlayActivity,
) {
    suspend fun run() {
        val index = activity.viewModel.startEpisodeIndex.value
        activity.scrollToPage(index, false)
        activity.reloadPlayer(true)
        activity.preloadEpisodes(index)
    }
}
