/*
 * Reacts to the pager's scroll state each time invoke runs. While pagerState.k.a() is true, it
 * logs, calls c on the player and writes false into videoCompletedFlow. Otherwise it logs the
 * current URL and calls d on the player. The shared states are read fresh on each call, and a null
 * player is skipped.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.media3.common.g_2
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

class ExitRecommendEffect2 (
    private val pagerState: PagerState,
    private val videoCompletedFlow: MutableStateFlow<Boolean>,
    private val player: MutableState<ExoPlayer?>,
    private val currentVideoUrl: MutableState<String?>
){
    suspend fun invoke() {
        if (pagerState.k.a()) {
            // Pager is moving: pause playback and reset the completion flag
            val log = Logger.tree
            log.tag("ExitRecommendDialog")
            log.debug { "Pager scrolling, pausing player" }
            player.value?.let { (it as g_2).c() }
            (videoCompletedFlow as MutableStateFlow<Boolean>).value = false
        } else {
            val log = Logger.tree
            log.tag("ExitRecommendDialog")
            log.debug { "Pager idle, current video: ${currentVideoUrl.value}" }
            // A null URL skips the d call even when a player exists; the log above still runs.
            if (currentVideoUrl.value != null) {
                player.value?.let { (it as g_2).d() }
            }
        }
    }
}
