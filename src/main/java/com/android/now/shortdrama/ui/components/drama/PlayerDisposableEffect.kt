/*
 * Effect body that builds a playback listener for the player playerState holds when it runs. It
 * passes that listener to the player's m.a and returns an r0_2 object built from the same player
 * and listener. Mode 0 uses PlaybackStateListener with code 7, and any other mode uses the
 * recommend-screen listener with code 8. stateFlow, stateA and stateB go straight into the
 * listener. A null player yields an EmptyDisposable from the matching package, and no listener is
 * built.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 播放器处置效果
 */
class PlayerDisposableEffect(
    val playerState: MutableState<ExoPlayer?>,
    val stateFlow: MutableStateFlow<Boolean>,
    val stateA: MutableState<*>,
    val stateB: MutableState<*>,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val player = playerState.value ?: return EmptyDisposable()
                val listener = PlaybackStateListener(
                    readyFlow = stateFlow,
                    playbackStateHolder = stateA,
                    eventStateHolder = stateB,
                    player = player
                )
                (player as androidx.media3.exoplayer.f0_2).m.a(listener)
                // r0_2 receives the same player and listener instances that were passed to m.a,
                // keeping the pair together in the returned object.
                androidx.compose.animation.core.r0_2(7, player, listener)
            }

            else -> {
                val player = playerState.value
                    ?: return com.android.now.shortdrama.ui.screens.recommend.EmptyDisposable()
                val listener = com.android.now.shortdrama.ui.screens.recommend.RecommendPlaybackListener(
                    stateFlow,
                    stateA,
                    stateB,
                    player
                )
                (player as androidx.media3.exoplayer.f0_2).m.a(listener)
                androidx.compose.animation.core.r0_2(8, player, listener)
            }
        }
    }
}
