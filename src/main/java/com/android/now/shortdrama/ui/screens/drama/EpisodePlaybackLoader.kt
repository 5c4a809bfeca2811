/*
 * Starts playback of one episode on the play screen. It fetches the episode's play info, sends
 * locked episodes to the unlock flow, picks a start position, binds the player to the page
 * holder's view and then preloads neighbours. Every exit path returns early, and the paths for
 * missing play info and a missing holder show the holder's error state.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.animation.core.j2_2
import androidx.compose.ui.input.pointer.p_2
import androidx.core.os.bundleOf
import com.android.now.shortdrama.core.manager.ActiveState
import com.android.now.shortdrama.data.local.preferences.PrefsLogAction
import com.android.now.shortdrama.data.repository.VodRepository
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import logging.AnalyticsHub

internal suspend fun loadEpisodePlayback(
    activity: TXDramaPlayActivity,
    cur: Int,
    isInit: Boolean,
) {
    // Skips all work once the screen is going away, so the player and views are not touched after
    // teardown.
    if (activity.isDestroyed || activity.isFinishing) {
        return
    }

    val dramaId = activity.dramaRecord?.dramaDetail?.id ?: 0L
    val playInfo = ListShowEvent.loadPlayInfo(cur, dramaId)

    if (playInfo == null) {
        val parseLong = cur
        val bundle = bundleOf(
            "drama_id" to DramaDetailData.makeUniqueId(1, activity.dramaRecord?.dramaDetail?.id ?: 0L),
            "episode_id" to parseLong.toString(),
            "error_message" to "playInfo emppty"
        )
        // Reports the failed episode as a feed_player_video_failed event before the error state is
        // shown.
        p_2.d(
            AnalyticsHub,
            "s_EventAgent",
            "feed_player_video_failed",
            bundle,
        ).a.zzh("feed_player_video_failed", bundle)

        activity.getCurrentHolder()?.setLoadingAndErrorVisible(false, true)
        return
    }

    // Locked episodes go through the unlock flow instead of playing.
    if (!activity.viewModel.isEpisodeUnlocked(cur)) {
        activity.viewModel.requestUnlock(
            cur, j2_2(activity, cur, 1),
        )

        return
    }

    // The first load resumes from the view model's saved play time. Later loads use the progress
    // cached for activity.currentEpisode, and start at 0 when none is stored.
    if (isInit) {
        val value = activity.viewModel.dramaPlayTimeFlow.value
        activity.vodPlayer.setStartTime(value.toFloat())
    } else {
        val episode = activity.currentEpisode
        val progress = activity.pageStateCache[episode] as Int? ?: 0
        AnalyticsHub.tag("s_Progress")
        AnalyticsHub.info(PrefsLogAction(episode, progress, 16))

        if (progress != 0) {
            activity.vodPlayer.setStartTime(progress.toFloat())
        } else {
            activity.vodPlayer.setStartTime(0f)
        }
    }

    var componentView = activity.getCurrentHolder()

    if (componentView == null) {
        // When no holder exists yet, calls awaitHolder with 0x12c (300) as its argument.
        componentView = activity.awaitHolder(0x12cL)
    }

    if (componentView != null) {
        activity.vodPlayer.setPlayerView(componentView.videoView)
        val createPlayParams =
            VodRepository.buildPlayInfoParams(playInfo.fileId ?: return, playInfo.playerSign ?: return)
        activity.vodPlayer.startVodPlay(createPlayParams)
        activity.pagerState?.h(true)
        activity.pagerState?.l(ActiveState.IDLE)
        activity.preloadEpisodes(cur)
    } else {
        AnalyticsHub.tag("s_dramaPlay")
        AnalyticsHub.info(DramaLogMessage(18))

        activity.getCurrentHolder()?.setLoadingAndErrorVisible(false, true)
    }
}
