/*
 * Builds one event bundle from the drama's unique id, its episode count and the current episode
 * index, then sends it as "episode_player_list_show" through p_2.d and zzh.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import logging.Logs
import util.bundleOf

class EpisodeListShowLogger(
    private val drama: DramaDetailData?,
    private val currentEpisodeIndex: Int
) {
    fun log() {
        // A null drama still logs: drama_id and total_episodes become null, and only episode_id is
        // always filled.
        val episodeParams = bundleOf(
            "drama_id" to drama?.uniqueId,
            "episode_id" to currentEpisodeIndex.toString(),
            "total_episodes" to drama?.dramaCount?.toString()
        )
        p_2.d(Logs.logger, "s_EventAgent", EVENT_NAME, episodeParams).a.zzh(EVENT_NAME, episodeParams)
    }

    companion object {
        const val EVENT_NAME = "episode_player_list_show"
    }
}
