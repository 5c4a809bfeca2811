/*
 * Handles a tap on a home waterfall card. It forwards the drama to the click callback, then sends
 * home_waterfall_click and the shared home_drama_click with one bundle. Unlike the other home
 * handlers, this bundle carries both index and position plus the category id, and category_name is
 * fixed to home_waterfall_recommend.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import util.BundleUtils

class WaterfallDramaClickHandler(
    private val onClick: (DramaRecord) -> Unit,
    private val drama: DramaDetailData,
    private val index: Int,
    private val position: Int,
    private val categoryId: Long,
) : () -> Unit {

    override fun invoke() {
        onClick(DramaRecord(drama, 1, 0))
        val li = BundleUtils.bundleOf(
            "drama_id" to drama.uniqueId,
            "drama_title" to (drama.title ?: ""),
            "index" to index.toString(),
            "position" to position.toString(),
            "category_name" to "home_waterfall_recommend",
            "category_id" to categoryId.toString()
        )
        val logger = AnalyticsHub.s_EventAgent
        p_2.d(logger, "s_EventAgent", "home_waterfall_click", li).a
            .zzh("home_waterfall_click", li)
        logger.tag("s_EventAgent")
        p_2.e("home_drama_click", li, logger).a.zzh("home_drama_click", li)
    }
}
