/*
 * Logs playback-state changes and media-item transitions for the carousel, and sets readyFlow to
 * true when playback ends or moves on automatically. Its two Compose states are only passed into
 * the log entries. It keeps the player so that an automatic transition can call c() on it.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AnalyticsHub

class PlaybackStateListener(
    val readyFlow: MutableStateFlow<Boolean>,
    val playbackStateHolder: MutableState<*>,
    val eventStateHolder: MutableState<*>,
    val player: ExoPlayer
) : Player.Listener {
    /**
     * Gives names for the log. A state outside these four is logged as UNKNOWN with its number,
     * for example UNKNOWN(9).
     */
    private val statusMap = mapOf(
        Player.STATE_IDLE to "STATE_IDLE",
        Player.STATE_BUFFERING to "STATE_BUFFERING",
        Player.STATE_READY to "STATE_READY",
        Player.STATE_ENDED to "STATE_ENDED"
    )

    override fun onPlaybackStateChanged(playbackState: Int) {
        val statusName = statusMap[playbackState] ?: "UNKNOWN($playbackState)"
        val logger = AnalyticsHub.logger
        logger.tag("DramaCarousel")
        logger.log(PlaybackStateLog(statusName, playbackStateHolder, eventStateHolder, 0))
        when (playbackState) {
            // Only STATE_ENDED acts; every other state is just logged. readyFlow is set to true
            // here and is never set back to false in this class.
            Player.STATE_ENDED -> {
                // 处理播放完成逻辑
                logger.tag("DramaCarousel")
                logger.log(IntCallbackAction(19))
                readyFlow.value = true
            }
        }
    }

    /**
     * Intentionally empty: only the state and transition callbacks do anything in this listener.
     */
    override fun onEvents(
        player: Player,
        events: Player.Events
    ) {
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int
    ) {
        // Unicode-escaped labels are kept as written. A reason outside the four listed, such as 7,
        // is logged as UNKNOWN(7).
        val reasonName = when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "REPEAT(\u91cd\u590d)"
            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "AUTO(\u81ea\u52a8\u5207\u6362)"
            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "SEEK(\u624b\u52a8\u5207\u6362)"
            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "PLAYLIST_CHANGED(\u64ad\u653e\u5217\u8868\u53d8\u5316)"
            else -> "UNKNOWN($reason)"
        }
        val logger = AnalyticsHub.logger
        logger.tag("DramaCarousel")
        logger.log(MediaTransitionLog(reasonName, mediaItem, playbackStateHolder, 0))
        when (reason) {
            // Only automatic transitions act: after logging, c() is called on the player and
            // readyFlow is set to true. Repeat, seek and playlist changes are only logged.
            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> {
                // 处理自动切换到下一集的逻辑
                logger.tag("DramaCarousel")
                logger.log(IntCallbackAction(20))
                (player as androidx.media3.common.g_2).c()
                readyFlow.value = true
            }
        }
    }
}
