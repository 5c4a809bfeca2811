/*
 * Serves as a no-argument callback for the my-list and carousel code, with behaviour chosen by
 * kind. Kind 0, set by the four-argument constructor, only builds a log message describing a media
 * item switch. Kind 1 treats item as a DramaRecord and either runs the select callback or forwards
 * the record, sending a matching analytics event. Any other kind picks between a drama callback
 * and a fallback by isSelected. All constructors store their arguments in the same untyped fields,
 * so the casts in invoke must match the kind passed in.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import util.BundleUtils

/**
 * 我的列表 - 点击剧集的回调
 */
class MyListDramaClickHandler private constructor(private val kind: Int,

                                                  private val isSelected: Boolean,
                                                  private val onClick: Any?,
                                                  private val callback: Any?,
                                                  private val item: Any?) : () -> Any? {

    /**
     * The caller supplies kind here. Passing 0 would make invoke read item, a non-null Parcelable,
     * as a String, and that cast fails.
     */
    constructor(isSelected: Boolean, callback: Function<*>?, item: Parcelable, onClick: Function<*>, kind: Int) : this(
        kind, isSelected, onClick, callback, item)

    /**
     * Maps mediaItemIndex to callback, videoUrl to item, isActive to isSelected and the index
     * state to onClick.
     */
    constructor(mediaItemIndex: Int?, videoUrl: String?, isActive: Boolean, currentIndexState: MutableState<Int>) : this(
        kind = 0, isSelected = isActive, onClick = currentIndexState, callback = mediaItemIndex, item = videoUrl)

    /**
     * Only kind 0 returns a String; every other kind returns Unit after its callbacks.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val mediaItemIndex = callback as Int?
            val videoUrl = item as String?
            val isActive = isSelected
            @Suppress("UNCHECKED_CAST") val currentIndexState = onClick as MutableState<Int>

            "切换 MediaItem: currentMediaItemIndex=${currentIndexState.value} -> mediaItemIndex=$mediaItemIndex, videoUrl=$videoUrl, isActive=$isActive"
        }
        1 -> {
            @Suppress("UNCHECKED_CAST") val onSelect = callback as (() -> Unit)?
            val drama = item as DramaRecord
            @Suppress("UNCHECKED_CAST") val onRecordClick = onClick as (DramaRecord) -> Unit
            // A selected row with no select callback falls through to the ordinary click path.
            // Both paths send the same fields: the drama id, episode_id taken from episodeIndex,
            // and the play time in seconds.
            if (isSelected && onSelect != null) {
                onSelect()
                val extras = BundleUtils.bundleOf(
                    "drama_id" to drama.dramaDetail.uniqueId,
                    "episode_id" to drama.episodeIndex.toString(),
                    "episode_position" to drama.playTimeSeconds.toString()
                )
                p_2.d(AnalyticsHub.s_EventAgent, "s_EventAgent", "mylist_drama_select", extras).a
                    .zzh("mylist_drama_select", extras)
            } else {
                onRecordClick(drama)
                val extras = BundleUtils.bundleOf(
                    "drama_id" to drama.dramaDetail.uniqueId,
                    "episode_id" to drama.episodeIndex.toString(),
                    "episode_position" to drama.playTimeSeconds.toString()
                )
                p_2.d(AnalyticsHub.s_EventAgent, "s_EventAgent", "mylist_drama_click", extras).a
                    .zzh("mylist_drama_click", extras)
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST") val onDramaClick = callback as (DramaDetailData) -> Unit
            val drama = item as DramaDetailData
            @Suppress("UNCHECKED_CAST") val onFallback = onClick as () -> Unit
            // In this mode isSelected only picks which callback runs, and no analytics event is
            // sent.
            if (isSelected) {
                onDramaClick(drama)
            } else {
                onFallback()
            }
            Unit
        }
    }
}
