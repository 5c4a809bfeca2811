package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.model.DramaRecord
import logging.AnalyticsHub
import util.BundleUtils

/** The home screen's show events. */
object HomeEventTracker {
    /** The header action appeared. */
    fun onHeaderActionShown() {
        p_2.d(AnalyticsHub, "s_EventAgent", "home_header_action_show", null).a
            .zzh("home_header_action_show", null)
    }

    /** The continue-watching card appeared for [drama]. */
    fun onContinueWatchingShown(drama: DramaRecord) {
        val params = BundleUtils.bundleOf(
            "drama_id" to drama.dramaDetail.uniqueId,
            "episode_id" to drama.episodeIndex.toString(),
        )
        p_2.d(AnalyticsHub, "s_EventAgent", "home_continue_watching_show", params).a
            .zzh("home_continue_watching_show", params)
    }
}
