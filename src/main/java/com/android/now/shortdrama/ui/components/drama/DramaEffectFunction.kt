/*
 * Does one of three jobs picked by mode, and all three share the same six generic fields. Modes 0
 * and 1 react to a lifecycle start/stop scope. Any other mode places a row of measured children
 * during layout. The constructor used decides what each field holds, and invoke casts the fields
 * back to match. In the player modes isPlayingState picks the path: false clears the player, event
 * and index states, while true creates a player from the factory, loads the dramas, publishes it
 * in playerState and returns the handle from PlayerStartOnStart. Mode 0 logs under the
 * DramaCarousel tag and uses the carousel helpers, and mode 1 does the same for the exit-recommend
 * dialog.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouMessages
import com.android.now.shortdrama.ui.screens.main.home.HomeMessages
import com.android.now.shortdrama.ui.screens.recommend.ExitRecommendDialogComposables
import kotlin.jvm.internal.Ref
import logging.AnalyticsHub
import playback.PlayerFactory

/**
 * 剧集效果函数
 */
@Suppress("UNCHECKED_CAST")
class DramaEffectFunction private constructor(
    val mode: Int,
    val playerFactory: Any?,
    val isPlayingState: Any?,
    val playerState: Any?,
    val eventState: Any?,
    val indexState: Any?,
    val dramas: List<*>
) : Function1<Any?, Any?> {

    /**
     * Player-mode constructor. Callers pass 0 or 1 as mode here, because any other value sends
     * invoke into the layout branch, whose casts do not fit these arguments.
     */
    constructor(
        playerFactory: PlayerFactory?,
        isPlayingState: MutableState<*>,
        playerState: MutableState<*>,
        eventState: MutableState<*>,
        indexState: MutableState<*>,
        dramas: List<*>,
        mode: Int
    ) : this(mode, playerFactory, isPlayingState, playerState, eventState, indexState, dramas)

    /**
     * Layout constructor that reuses the player fields as storage. Placeables go into
     * playerFactory, measureScope into isPlayingState, width into playerState, height into
     * eventState, boxPolicy into indexState and measurables into dramas, with mode fixed at 2.
     */
    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        measureScope: MeasureScope,
        width: Ref.IntRef,
        height: Ref.IntRef,
        boxPolicy: v.n_2
    ) : this(2, placeables, measureScope, width, height, boxPolicy, measurables)

    /**
     * p1 is the lifecycle scope in modes 0 and 1 and the placement scope in every other mode. The
     * result is the handle the chosen branch returns, or Unit after layout.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val playerFactory = this.playerFactory as PlayerFactory?
                val isPlaying = this.isPlayingState as MutableState<Boolean>
                val playerState = this.playerState as MutableState<ExoPlayer?>
                val eventState = this.eventState as MutableState<Any?>
                val indexState = this.indexState as MutableState<Int>
                val lifecycleScope = p1 as LifecycleStartStopEffectScope
                // Stop path: the held player, if any, gets E() and x(). Then the player and event
                // states are cleared and the playing index is set to -1, so no carousel item
                // counts as playing.
                if (!isPlaying.value) {
                    (playerState.value as androidx.media3.exoplayer.f0_2?)?.apply {
                        E()
                        x()
                    }
                    playerState.value = null
                    eventState.value = null
                    DramaCarouselComposables.setPlayingIndex(indexState, -1)
                    PlayerStopOnStart(0)
                } else playerFactory?.let {
                    val logger = AnalyticsHub.logger
                    logger.tag("DramaCarousel")
                    logger.log(DramaListLog(dramas, indexState, isPlaying, 0))

                    // A new player is created on every start. It is stored in playerState even
                    // when dramas is empty and no media was handed to it; only a log entry marks
                    // that case.
                    it.create().apply {
                        J()
                        if (dramas.isNotEmpty()) {
                            logger.tag("DramaCarousel")
                            logger.log(androidx.compose.foundation.pager.b_2(22, dramas))
                            J()
                            // The cast is unchecked because of erasure, so dramas is assumed to
                            // hold MediaItem values. A wrong element type would only fail when an
                            // element is read.
                            val mediaSources = h(dramas as List<MediaItem>)
                            J()
                            this.C(mediaSources, -1, C.TIME_UNSET, true)
                            w()
                        } else {
                            logger.tag("DramaCarousel")
                            logger.log(IntCallbackAction(15))
                        }
                    }
                        .let {
                            playerState.value = it

                            // playerState is assigned before PlayerStartOnStart runs, so the
                            // helper receives a state that already holds the new player.
                            PlayerStartOnStart(lifecycleScope, playerState, 0)
                        }

                } ?: PlayerStopOnStart(1)

            }

            // Same sequence as mode 0, but with the recommend-screen helpers, the
            // ExitRecommendDialog log tag and 1 passed to PlayerStartOnStart.
            1 -> {
                val playerFactory = this.playerFactory as PlayerFactory?
                val isPlaying = this.isPlayingState as MutableState<Boolean>
                val playerState = this.playerState as MutableState<ExoPlayer?>
                val eventState = this.eventState as MutableState<Any?>
                val indexState = this.indexState as MutableState<Int>
                val lifecycleScope = p1 as LifecycleStartStopEffectScope
                //销毁。

                if (!isPlaying.value) {
                    (playerState.value as androidx.media3.exoplayer.f0_2?)?.apply { E();x() }

                    playerState.value = null
                    eventState.value = null
                    ExitRecommendDialogComposables.setPlayingIndex(indexState, -1)
                    com.android.now.shortdrama.ui.screens.recommend.PlayerStopOnStart(0)
                } else playerFactory?.let {
                    val logger = AnalyticsHub.logger
                    logger.tag("ExitRecommendDialog")
                    logger.log(DramaListLog(dramas, indexState, isPlaying, 1))

                    it.create().apply {
                        J()
                        if (dramas.isNotEmpty()) {
                            logger.tag("ExitRecommendDialog")
                            logger.log(ForYouMessages(3, dramas))
                            J()
                            val mediaSources = h(dramas as List<MediaItem>)
                            J()
                            this.C(mediaSources, -1, C.TIME_UNSET, true)
                            w()
                        } else {
                            logger.tag("ExitRecommendDialog")
                            logger.log(HomeMessages(14))
                        }
                    }
                        .let {
                            playerState.value = it

                            PlayerStartOnStart(lifecycleScope, playerState, 1)
                        }

                } ?: com.android.now.shortdrama.ui.screens.recommend.PlayerStopOnStart(1)
            }

            else -> {
                // These casts undo the layout constructor's mapping of arguments to fields.
                val placeables = playerFactory as Array<Placeable?>
                val measureScope = isPlayingState as MeasureScope
                val width = playerState as Ref.IntRef
                val height = eventState as Ref.IntRef
                val boxPolicy = indexState as v.n_2
                val placementScope = p1 as Placeable.PlacementScope
                var index = 0
                // Placeables and measurables are paired by position, so dramas must have at least
                // as many entries as placeables. For example, three placeables read dramas at 0, 1
                // and 2. Every call gets the same layout direction, width, height and boxPolicy.a.
                for (placeable in placeables) {
                    v.l_2.b(
                        placementScope,
                        placeable as Placeable,
                        dramas[index] as Measurable,
                        measureScope.layoutDirection,
                        width.element,
                        height.element,
                        boxPolicy.a
                    )
                    index++
                }
                Unit
            }
        }
    }
}
