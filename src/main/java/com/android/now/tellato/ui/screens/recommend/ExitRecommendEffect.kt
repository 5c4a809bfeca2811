/*
 * Reports a recommend-show analytics event for a drama once it is the selected page. It builds one
 * bundle from the drama and its position and tags the hub before each of two sends. The last
 * reported uniqueId is remembered, so running it again for the same drama sends nothing.
 */
package com.android.now.tellato.ui.screens.recommend

import analytics.AnalyticsHub
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.android.now.tellato.data.repository.drama.RecommendShowLogMessage
import com.android.now.tellato.data.resource.control.DramaDetailData
import helpers.BundleUtils

/**
 * 推荐页打点上报 LaunchedEffect
 */
suspend fun ExitRecommendEffect(
    isSelected: Boolean,
    drama: DramaDetailData,
    originalIndex: Int,
    lastEventDramaUniqueId: MutableState<String?>,
    currentPage: State<Int>
) {
    // A drama whose uniqueId already equals lastEventDramaUniqueId is skipped, so repeated runs
    // report it once; a null title is sent as "".
    if (isSelected && lastEventDramaUniqueId.value != drama.uniqueId) {
        val bundle = BundleUtils.bundleOf(
            "drama_id" to drama.uniqueId,
            "drama_title" to (drama.title ?: ""),
            "position" to originalIndex.toString(),
            "category_name" to "exit_recommend"
        )
        val hub = AnalyticsHub.instance
        hub.tag("ExitRecommendDialog")
        hub.log(RecommendShowLogMessage(originalIndex, drama, bundle, currentPage))
        hub.tag("s_EventAgent")
        androidx.compose.ui.input.pointer.p_2.e("episode_player_recommend_show", bundle, hub).a
            .zzh("episode_player_recommend_show", bundle)
        // Set only after both sends, so the next run for this drama is skipped.
        lastEventDramaUniqueId.value = drama.uniqueId
    }
}
