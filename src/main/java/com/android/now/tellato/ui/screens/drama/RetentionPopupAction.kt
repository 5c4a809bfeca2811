/*
 * Wraps a callback for the retention unlock popup. Each invocation runs the caller's action and
 * then reports one analytics event. The event carries the drama's uniqueId, the episode id as text
 * and the popup type "unlock_retention". Mode 0 reports a close and any other mode reports a
 * reward.
 */
package com.android.now.tellato.ui.screens.drama

import app.util.BundleUtils
import androidx.compose.ui.input.pointer.p_2
import com.android.now.tellato.data.resource.control.DramaDetailData
import tracking2.AnalyticsHub

/** 留存解锁弹窗的关闭/奖励回调：先执行回调，再上报埋点。 */
class RetentionPopupAction(
    private val onAction: () -> Unit,
    private val drama: DramaDetailData,
    private val episodeId: Int,
    private val mode: Int,  // 0=关闭，其他=奖励
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The action runs before the report, so if it throws, no close event is sent.
                onAction()
                // 留存弹窗关闭埋点
                val p = BundleUtils.bundleOf(
                    "drama_id" to drama.uniqueId,
                    "episode_id" to episodeId.toString(),
                    "popup_type" to "unlock_retention",
                )
                p_2.d(AnalyticsHub, "s_EventAgent", "episode_player_popup_close", p)
                    .analytics.zzh("episode_player_popup_close", p)
            }
            else -> {
                // The reward path sends the same parameters as the close path and differs only in
                // the event name.
                onAction()
                // 留存弹窗奖励埋点
                val p = BundleUtils.bundleOf(
                    "drama_id" to drama.uniqueId,
                    "episode_id" to episodeId.toString(),
                    "popup_type" to "unlock_retention",
                )
                p_2.d(AnalyticsHub, "s_EventAgent", "episode_player_popup_reward", p)
                    .analytics.zzh("episode_player_popup_reward", p)
            }
        }
    }
}
