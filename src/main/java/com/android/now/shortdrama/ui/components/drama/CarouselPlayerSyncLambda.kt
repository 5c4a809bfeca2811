/*
 * Loads a carousel's media items into the shared player and starts from a valid item, or takes a
 * separate path when the list is empty. Nothing happens while the player holder is null. The queue
 * action is logged before the player is touched.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.g_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.f0_2
import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction

/**
 * 播放器同步
 */
fun carouselPlayerSync(
    player: MutableState<ExoPlayer?>,
    mediaItems: List<MediaItem>,
    originalDramaIndexToMediaItemIndex: Map<Int, Int>,
    currentMediaItemIndex: MutableState<Int>,
) {
    player.value?.let { exoPlayer ->
        if (mediaItems.isNotEmpty()) {
            // Keep the current item while it is valid, otherwise start at the first mapped item
            val startIndex = if (DramaCarouselHelpers.readIndex(currentMediaItemIndex) >= 0 &&
                currentMediaItemIndex.value < mediaItems.size
            ) {
                currentMediaItemIndex.value
            } else {
                (originalDramaIndexToMediaItemIndex.values.firstOrNull() ?: 0).coerceAtMost(mediaItems.size - 1)
            }
            // Example: with 3 items and a current index of 5, the check fails and the first mapped
            // value is used; a value of 7 is capped to 2, and an empty map gives 0.
            val targetIndex = startIndex.coerceAtMost(mediaItems.size - 1)
            val logger = AnalyticsHub.s_EventAgent
            logger.tag("DramaCarousel")
            logger.log(QueuePlaybackAction(mediaItems, targetIndex, currentMediaItemIndex, 0))
            // The player must be the f0_2 implementation. The sources are built from the whole
            // list and passed to C with targetIndex and a zero start position, so playback begins
            // at the start of the chosen item.
            val playerImpl = exoPlayer as f0_2
            playerImpl.J()
            val mediaSources = playerImpl.h(mediaItems)
            playerImpl.J()
            playerImpl.C(mediaSources, targetIndex, 0L, false)
            playerImpl.w()
        } else {
            val logger = AnalyticsHub.s_EventAgent
            logger.tag("DramaCarousel")
            // With no media items, the logger receives IntCallbackAction(18), and the player, cast
            // to g_2, gets a().
            logger.log(IntCallbackAction(18))
            (exoPlayer as g_2).a()
        }
    }
}
