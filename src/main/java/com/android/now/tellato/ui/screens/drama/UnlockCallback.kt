/*
 * A coroutine body that, once launched, reports a popup-show event for one drama episode to both
 * the logger and analytics.
 * It is in this half's drama package, beside the retention popup's other events: the shortdrama
 * drama package's UnlockCallback name belongs to the dialog's callback (UnlockCallback.java).
 */
package com.android.now.tellato.ui.screens.drama

import androidx.core.os.bundleOf
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import el.Logging
import kotlinx.coroutines.CoroutineScope

// 解锁挽留弹窗展示打点
class UnlockCallback(
    private val shortPlay: DramaDetailData,
    private val unlockIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // unlockIndex is sent as text, so index 3 becomes "3", and popup_type is always
        // "unlock_retention".
        val eventParams = bundleOf(
            "drama_id" to shortPlay.uniqueId,
            "episode_id" to unlockIndex.toString(),
            "popup_type" to "unlock_retention"
        )
        androidx.compose.ui.input.pointer.p_2.d(
            Logging.logger,
            "s_EventAgent",
            "episode_player_popup_show",
            eventParams
        ).a.zzh("episode_player_popup_show", eventParams)
    }

}
