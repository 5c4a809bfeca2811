/*
 * Points the shared player at the page that just became current in the recommendation pager. The
 * page number is turned into an index into dramaList, and that drama's highlight cover is the
 * candidate video. When the A/B switch is off or the URL is not a video, the shared
 * currentVideoUrl and currentMediaItemIndex are cleared. Otherwise they are set, and the player
 * either jumps into the playlist that RecommendPlaylistLoader prepared or plays the URL on its
 * own. The auto-advance and completion handlers read these two states to choose between timed
 * paging and end-of-video paging.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.gestures.i
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.tellato.data.DramaPlaybackStateAction
import com.android.now.tellato.ui.components.drama.DramaPlaybackAction
import kotlinx.coroutines.flow.MutableStateFlow
import lists.DramaList
import logging.AnalyticsHub

internal suspend fun VisibilityCallbackAction(
    dramaList: DramaList,
    originalSize: Int,
    currentPage: State<Int>,
    enableAbSwitch: State<Boolean>,
    playerState: MutableState<ExoPlayer?>,
    currentVideoUrl: MutableState<String?>,
    currentMediaItemIndex: MutableState<Int>,
    mediaItems: List<MediaItem>,
    originalDramaIndexToMediaItemIndex: Map<Int, Int>,
    videoCompletedFlow: MutableStateFlow<Boolean>
) {
    val currentIndex = currentPage.value
    // The pager can have more pages than dramas, so the page wraps onto the list: page 7 with
    // originalSize 5 gives index 2. originalSize must not be zero.
    val originalIndex = currentIndex % originalSize
    // getOrNull returns null for an index outside the list instead of throwing, which leaves
    // videoUrl null too.
    val resDrama = dramaList.getOrNull(originalIndex)
    val videoUrl = resDrama?.highlightCover

    AnalyticsHub.tag("ExitRecommendDialog")
    AnalyticsHub.debug(
        DramaPlaybackAction(
            originalIndex,
            resDrama,
            videoUrl,
            currentPage,
            enableAbSwitch,
            playerState
        )
    )

    // With the switch off, only the state is cleared; the player itself is not paused or changed
    // here.
    if (!enableAbSwitch.value) {
        currentVideoUrl.value = null
        currentMediaItemIndex.value = -1
        return
    }

    // With no player, nothing below runs and the shared state keeps its previous values. The
    // completion flag is cleared for the new page before anything plays.
    playerState.value?.let { localPlayer ->
        videoCompletedFlow.value = false

        if (videoUrl.isVideoUrl()) {
            val mediaItemIndex = originalDramaIndexToMediaItemIndex[originalIndex]
            // The mapped index must exist and fall inside mediaItems. A missing key or an
            // out-of-range index goes to the single-URL branch.
            if (mediaItemIndex != null && mediaItemIndex >= 0 && mediaItemIndex < mediaItems.size) {
                AnalyticsHub.tag("ExitRecommendDialog")
                AnalyticsHub.debug(i(mediaItemIndex, videoUrl, currentMediaItemIndex, 11))
                // Pausing first keeps the previous item from playing on while the state and
                // playlist change.
                localPlayer.pause()
                
                currentMediaItemIndex.value = mediaItemIndex
                currentVideoUrl.value = videoUrl
                // Jumps within the loaded playlist, reloading it first if a single video replaced it.
                if (localPlayer.mediaItemCount != mediaItems.size) {
                    localPlayer.setMediaItems(mediaItems)
                }
                // The player needs prepare only when it is idle, for example after the stop in the
                // single-URL branch. A player that is already prepared just seeks.
                if (localPlayer.playbackState == Player.STATE_IDLE) {
                    localPlayer.prepare()
                }
                // The chosen item starts from its default position rather than from where it was
                // left earlier.
                localPlayer.seekToDefaultPosition(mediaItemIndex)
                localPlayer.play()
            } else {
                // The drama is not in the prepared playlist, so play its URL on its own
                AnalyticsHub.tag("ExitRecommendDialog")
                AnalyticsHub.warn(DramaPlaybackStateAction(originalIndex, videoUrl, 8))
                // currentMediaItemIndex is set to -1 to mark that no playlist item is current.
                // This also makes RecommendPlaylistLoader fall back to its first mapped item the
                // next time it runs.
                localPlayer.stop()
                currentVideoUrl.value = videoUrl
                currentMediaItemIndex.value = -1
                
                localPlayer.clearMediaItems()
                localPlayer.setMediaItem(MediaItem.fromUri(videoUrl!!))
                localPlayer.prepare()
                localPlayer.play()
            }
        } else {
            AnalyticsHub.tag("ExitRecommendDialog")
            AnalyticsHub.debug(DramaPlaybackStateAction(originalIndex, videoUrl, 9))
            // The player is paused but keeps its items, so a later video page can seek within the
            // playlist without reloading it.
            localPlayer.pause()
            currentVideoUrl.value = null
            currentMediaItemIndex.value = -1
        }
    }
}
