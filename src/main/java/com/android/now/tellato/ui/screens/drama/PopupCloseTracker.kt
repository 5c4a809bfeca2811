/*
 * Close handler for the normal unlock popup. It runs onConfirm first, then logs
 * episode_player_popup_close with the drama's uniqueId and the episode index as text (4 becomes
 * "4"). If onConfirm throws, no event is logged.
 */
package com.android.now.tellato.ui.screens.drama

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import com.android.now.tellato.data.resource.control.DramaDetailData
import helpers.BundleUtils

class PopupCloseTracker(
    val onConfirm: () -> Unit,
    val drama: DramaDetailData,
    val episodeIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        this.onConfirm()
        val params = BundleUtils.bundleOf(
            "drama_id" to this.drama.uniqueId,
            "episode_id" to this.episodeIndex.toString(),
            "popup_type" to "unlock_normal"
        )
        p_2.d(AnalyticsHub, "s_EventAgent", "episode_player_popup_close", params).a
            .zzh("episode_player_popup_close", params)
    }
}
