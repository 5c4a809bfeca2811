package com.android.now.shortdrama.ui.screens.drama

import analytics.AnalyticsHub
import com.android.now.tellato.ui.components.drama.PlaybackLogMessage
import kotlinx.coroutines.CoroutineScope

/**
 * The Tencent player's step when an unlock is started in the unlock dialog (PlaybackEventLambda's
 * kind 3), the twin of the ShortPlay player's SetUnlockedStarCoroutine: the player moves to the
 * episode the unlock is for when it shows another one.
 */
class TXDramaPlayJob(
    private val unlockStarIndex: Int,
    private val index: Int,
    private val activity: TXDramaPlayActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index != unlockStarIndex) {
            AnalyticsHub.tag("s_unlock")
            AnalyticsHub.debug(PlaybackLogMessage(unlockStarIndex, 17))
            activity.switchToEpisode(unlockStarIndex, false)
        }
    }
}
