/*
 * Wraps the click handler for an unlock popup's ad item. Each click goes to the caller's handler
 * first and is then reported as an episode_player_popup_click event. The event carries the drama's
 * uniqueId and the episode id as text. Mode 0 tags it with popup type "unlock_retention" and any
 * other mode with "unlock_normal". Retention and normal popups therefore share one event name and
 * differ only in that parameter.
 */
package com.android.now.tellato.ui.screens.drama

import app.util.BundleUtils
import androidx.compose.ui.input.pointer.p_2
import com.android.now.tellato.core.advert.AdItem
import com.android.now.tellato.data.resource.control.DramaDetailData
import tracking2.AnalyticsHub

/** 解锁弹窗的点击回调：先执行回调，再上报点击埋点。 */
class RetentionPopupClickAction(
    private val onClick: (AdItem) -> Unit,
    private val drama: DramaDetailData,
    private val episodeId: Int,
    private val mode: Int,  // 0=retention: unlock_retention, 其他=normal: unlock_normal
) : (AdItem) -> Unit {
    override fun invoke(item: AdItem) {
        when (mode) {
            0 -> {
                // The item reaches onClick before the report, so a handler that throws means no
                // click event is recorded.
                onClick(item)
                // Retention popup click — popup_type="unlock_retention"
                val pRet = BundleUtils.bundleOf(
                    "drama_id" to drama.uniqueId,
                    "episode_id" to episodeId.toString(),
                    "popup_type" to "unlock_retention",
                )
                p_2.d(AnalyticsHub, "s_EventAgent", "episode_player_popup_click", pRet)
                    .analytics.zzh("episode_player_popup_click", pRet)
            }
            else -> {
                onClick(item)
                // Normal popup click — popup_type="unlock_normal"
                val pNorm = BundleUtils.bundleOf(
                    "drama_id" to drama.uniqueId,
                    "episode_id" to episodeId.toString(),
                    "popup_type" to "unlock_normal",
                )
                p_2.d(AnalyticsHub, "s_EventAgent", "episode_player_popup_click", pNorm)
                    .analytics.zzh("episode_player_popup_click", pNorm)
            }
        }
    }
}
