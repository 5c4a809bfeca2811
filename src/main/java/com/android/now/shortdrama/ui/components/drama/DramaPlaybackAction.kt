/*
 * Acts as a no-argument callback whose behaviour is picked by kind, which is set only by the
 * public constructor used. The first constructor (kind 0) forwards the drama to the click callback
 * as a DramaRecord and sends a home_drama_click event. The second (kind 1) reads three Compose
 * states and returns a log message describing a page switch. Both constructors store their
 * arguments in the same untyped fields, so invoke casts them back according to kind, and the two
 * argument layouts must stay in matching positions.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.p_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import app.reward.LogFormatter
import util.BundleUtils

/**
 * kind 0: reports a home drama click; kind 1: builds the page switch log message.
 */
class DramaPlaybackAction private constructor(
    private val kind: Int,
    private val index: Int,
    private val drama: DramaDetailData?,
    private val categoryName: String?,
    private val callback: Any?,
    private val subCategoryName: Any?,
    private val subCategoryId: Any?,
) : () -> Any? {

    /**
     * Kind 0 needs a non-null drama by the time it is invoked, because invoke asserts it with !!.
     */
    constructor(
        callback: (DramaRecord) -> Unit,
        drama: DramaDetailData?,
        index: Int,
        categoryName: String?,
        subCategoryId: Long?,
        subCategoryName: String?,
    ) : this(
        kind = 0,
        index = index,
        drama = drama,
        categoryName = categoryName,
        callback = callback,
        subCategoryName = subCategoryName,
        subCategoryId = subCategoryId,
    )

    /**
     * Kind 1 reuses callback, subCategoryName and subCategoryId to hold the current page state,
     * the AB switch state and the player holder, in that order.
     */
    constructor(
        index: Int,
        drama: DramaDetailData?,
        categoryName: String?,
        callback: State<*>,
        subCategoryName: State<*>,
        subCategoryId: MutableState<*>,
    ) : this(
        kind = 1,
        index = index,
        drama = drama,
        categoryName = categoryName,
        callback = callback,
        subCategoryName = subCategoryName,
        subCategoryId = subCategoryId,
    )

    /**
     * Kind 0 returns Unit after its callback and event. Any other kind returns the built String
     * and calls no callback.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = callback as (DramaRecord) -> Unit
            val subCategoryId = subCategoryId as Long?
            val subCategoryName = subCategoryName as String?
            val drama = drama!!

            callback(DramaRecord(drama, 1, 0))
            val extras = BundleUtils.bundleOf(
                "drama_id" to drama.uniqueId,
                "drama_title" to (drama.title ?: ""),
                "position" to index.toString(),
                "category_name" to categoryName
            )
            // The sub-category is only reported for the "categories" section
            if (categoryName == "categories" && subCategoryId != null && subCategoryName != null) {
                // Both sub-category values must be non-null. A "categories" click with only one of
                // them is still reported, but without either field.
                extras.putString("sub_category_id", subCategoryId.toString())
                extras.putString("sub_category_name", subCategoryName)
            }
            p_2.d(AnalyticsHub.s_EventAgent, "s_EventAgent", "home_drama_click", extras).a
                .zzh("home_drama_click", extras)
            Unit
        }

        else -> {
            val currentPage = callback as State<*>
            val enableAbSwitch = subCategoryName as State<*>
            val playerState = subCategoryId as MutableState<*>

            val intPage = currentPage.value as Int
            val dramaTitle = drama?.title
            val isActive = enableAbSwitch.value as Boolean
            // The player is read from the mutable holder at invoke time, so the message shows
            // whichever player is current then, or null.
            val player = playerState.value as ExoPlayer?

            val mb = a_2.u(intPage, index,
                "页面切换: currentPage=",
                ", originalIndex=",
                ", dramaTitle=")
            // The rest of the message is appended onto the builder returned for page and index, in
            // a fixed order: the title, categoryName under the highlightCover label, the AB switch
            // flag, then the player.
            LogFormatter.appendFields(mb, dramaTitle, ", highlightCover=", categoryName, ", enableAbSwitch=")
            mb.append(isActive)
                .append(", player=")
                .append(player)
                .toString()
        }
    }
}
