/*
 * A no-argument callback for a drama record that logs an analytics event and runs onComplete, in
 * an order fixed by its kind. The public constructors differ only in parameter order: record first
 * gives kind 0, onComplete first gives kind 1.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.ui.input.pointer.p_2
import androidx.core.os.bundleOf
import com.android.now.shortdrama.data.model.DramaRecord
import logging.AnalyticsHub

class DramaRecordPopupAction private constructor(
    val kind: Int,
    val record: DramaRecord,
    val onComplete: () -> Unit,
) : () -> Unit {

    constructor(record: DramaRecord, onComplete: () -> Unit) : this(0, record, onComplete)

    constructor(onComplete: () -> Unit, record: DramaRecord) : this(1, record, onComplete)

    override fun invoke() {
        when (kind) {
            // Kind 0 logs the popup close with the drama id and title before calling onComplete.
            0 -> {
                val params = bundleOf(
                    "drama_id" to record.dramaDetail.uniqueId,
                    "drama_title" to record.dramaDetail.title
                )
                p_2.d(AnalyticsHub.logger, "s_EventAgent", "home_continue_popup_close_click", params).a
                    .zzh("home_continue_popup_close_click", params)
                onComplete()
            }

            else -> {
                // Other kinds call onComplete first, then log the long press with the episode
                // index and play time converted to strings.
                onComplete()
                val params = bundleOf(
                    "drama_id" to record.dramaDetail.uniqueId,
                    "episode_id" to record.episodeIndex.toString(),
                    "episode_position" to record.playTimeSeconds.toString()
                )
                p_2.d(AnalyticsHub.logger, "s_EventAgent", "mylist_drama_long_press", params).a
                    .zzh("mylist_drama_long_press", params)
            }
        }
    }
}
