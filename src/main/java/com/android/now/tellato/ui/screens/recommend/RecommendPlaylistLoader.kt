/*
 * Loads the full recommendation playlist into the shared player and prepares it without starting
 * playback. If there are no items, it empties the player instead, and it does nothing while no
 * player exists.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.tellato.presentation.viewmodel.IntCallbackAction
import com.android.now.tellato.ui.components.drama.QueuePlaybackAction
import logging.AnalyticsHub

internal suspend fun RecommendPlaylistLoader(
    playerState: MutableState<ExoPlayer?>,
    mediaItems: List<MediaItem>,
    originalDramaIndexToMediaItemIndex: Map<Int, Int>,
    currentMediaItemIndex: MutableState<Int>
) {
    val localPlayer = playerState.value ?: return
    
    if (mediaItems.isNotEmpty()) {
        // Keep the current item when it is still valid, otherwise fall back to the first mapped item
        val startIndex = if (currentMediaItemIndex.value >= 0 && currentMediaItemIndex.value < mediaItems.size) {
            currentMediaItemIndex.value
        } else {
            (originalDramaIndexToMediaItemIndex.values.firstOrNull() ?: 0).coerceAtMost(mediaItems.size - 1)
        }
        val queueIndex = startIndex.coerceAtMost(mediaItems.size - 1)
        
        AnalyticsHub.tag("ExitRecommendDialog")
        AnalyticsHub.debug(QueuePlaybackAction(mediaItems, queueIndex, currentMediaItemIndex, 1))
        // Playback of the chosen item starts at 0 ms. play is not called here, so nothing sounds
        // until a later play call.
        localPlayer.setMediaItems(mediaItems, queueIndex, 0)
        localPlayer.prepare()
    } else {
        AnalyticsHub.tag("ExitRecommendDialog")
        AnalyticsHub.debug(IntCallbackAction(18))
        // Clearing the items stops the player from keeping a playlist left over from an earlier
        // load.
        localPlayer.clearMediaItems()
    }
}
