/*
 * Starts playback of the current episode: it clears the holder's loading and error views, warns
 * with a toast when the network is not Wi-Fi, logs and reports an episode_player_video_start event
 * carrying the drama and episode ids, then calls playEpisode.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.widget.Toast
import com.android.now.shortdrama.R
import com.android.now.shortdrama.core.manager.NetworkState2
import com.android.now.shortdrama.ui.components.drama.PlaybackLogMessage
import tracking2.AnalyticsHub
import util.BundleUtils

internal fun TXDramaPlayActivity.episodeStartCoroutine() {
    getCurrentHolder()?.let { holder: EpisodePlayContainer ->
        holder.setLoadingAndErrorVisible(false, false)
        pagerState?.g(false)
    }
    // isLoading doubles as a shown-once flag: it is set true right after the toast, so later calls
    // skip the warning while it stays true.
    if (!isLoading && networkManager.stateFlow.value.networkType != NetworkState2.WIFI) {
        AnalyticsHub.logger.tag("s_NetworkManager::")
        AnalyticsHub.logger.debug(
            PlayerMessages(
                kind = 17
            )
        )
        Toast.makeText(
            this,
            R.string.unlimited_nonwifi,
            Toast.LENGTH_SHORT
        ).show()
        isLoading = true
    }
    // Read once so the log, the event bundle and playEpisode all use the same episode.
    val episode: Int = currentEpisode
    AnalyticsHub.logger.tag("s_unlock")
    AnalyticsHub.logger.debug(
        PlaybackLogMessage(episode, 21)
    )
    val bundle = BundleUtils.buildBundle(
        "drama_id" to viewModel.currentDrama.value?.uniqueId,
        "episode_id" to episode.toString()
    )
    AnalyticsHub.logger.tag("s_EventAgent")
    androidx.compose.ui.input.pointer.p_2.e("episode_player_video_start", bundle, AnalyticsHub.logger).a
        .zzh("episode_player_video_start", bundle)
    playEpisode(episode)
}
