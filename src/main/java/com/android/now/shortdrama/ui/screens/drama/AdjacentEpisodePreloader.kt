/*
 * Requests play info for the episodes around the current one so they are ready before the viewer
 * reaches them. It logs one debug code per neighbour (23 next, 24 previous, 25 second-next), and
 * code 26 if any request throws.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.ui.components.drama.PlaybackLogMessage
import logging.AnalyticsHub

// Warms up the play info of the next, the previous and the one after the next episode.
internal suspend fun preloadAdjacentEpisodes(
    currentEpisode: Int,
    totalEpisodes: Int,
    vid: Long,
) {
    try {
        if (currentEpisode < totalEpisodes) {
            ListShowEvent.loadPlayInfo(currentEpisode + 1, vid)
            AnalyticsHub.tag("s_dramaPlay")
            AnalyticsHub.debug(PlaybackLogMessage(currentEpisode, 23))
        }
        if (currentEpisode > 1) {
            ListShowEvent.loadPlayInfo(currentEpisode - 1, vid)
            AnalyticsHub.tag("s_dramaPlay")
            AnalyticsHub.debug(PlaybackLogMessage(currentEpisode, 24))
        }
        // With 10 episodes, current episode 9 skips this because 9 + 1 < 10 is false, so episode
        // 11 is never requested; current episode 8 loads episode 10.
        if (currentEpisode + 1 < totalEpisodes) {
            ListShowEvent.loadPlayInfo(currentEpisode + 2, vid)
            AnalyticsHub.tag("s_dramaPlay")
            AnalyticsHub.debug(PlaybackLogMessage(currentEpisode, 25))
        }
    } catch (e: Exception) {
        AnalyticsHub.tag("s_dramaPlay")
        AnalyticsHub.error(e, PlaybackLogMessage(currentEpisode, 26))
    }
}
