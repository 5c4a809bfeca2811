/*
 * When index differs from unlockStarIndex, logs an unlock entry and has the activity select
 * episode unlockStarIndex. When the two match it does nothing, so running it for the episode
 * already targeted never reselects it.
 */
package com.android.now.tellato.ui.screens.drama

import analytics.AnalyticsHub
import com.android.now.tellato.ui.components.drama.PlaybackLogMessage
import kotlinx.coroutines.CoroutineScope

class SetUnlockedStarCoroutine(
    private val unlockStarIndex: Int,
    private val index: Int,
    private val activity: ByteDramaPlayActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index != unlockStarIndex) {
            val analyticsHub = AnalyticsHub
            analyticsHub.tag("s_unlock")
            analyticsHub.debug(PlaybackLogMessage(unlockStarIndex, 17))
            activity.selectEpisode(unlockStarIndex, false)
        }
    }
}
