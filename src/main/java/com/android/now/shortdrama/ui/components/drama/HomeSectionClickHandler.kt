/*
 * Turns a tap on a home section card into a call to the outer click callback plus two analytics
 * events: a section-specific one and the shared home_drama_click. A sectionType of 0 reports
 * home_new_click, and any other value reports home_trending_click. The payload is the same in both
 * cases, with category_name taken from the card's section type through DramaSections.cardTag.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import util.BundleUtils

/**
 * 处理新剧热门和飙升热门板块的点击
 */
class HomeSectionClickHandler(
    private val onClick: (DramaRecord) -> Unit,
    private val drama: DramaDetailData,
    private val position: Int,
    private val categoryState: DramaSectionType,
    private val sectionType: Int,
) : () -> Unit {
    /**
     * Each branch wraps the drama as DramaRecord(drama, 1, 0), the same record the other home
     * click handlers build, and calls the callback before building any event.
     */
    override fun invoke() {
        when (sectionType) {
            0 -> {
                onClick(DramaRecord(drama, 1, 0))
                val extras = BundleUtils.bundleOf(
                    "drama_id" to drama.uniqueId,
                    "drama_title" to (drama.title ?: ""),
                    "position" to position.toString(),
                    "category_name" to getCardTag(categoryState),
                )
                val logger = AnalyticsHub.s_EventAgent
                p_2.d(logger, "s_EventAgent", "home_new_click", extras).a
                    .zzh("home_new_click", extras)
                // The logger is re-tagged before the shared home_drama_click event, which reuses
                // the same extras bundle as the section event.
                logger.tag("s_EventAgent")
                p_2.e("home_drama_click", extras, logger).a
                    .zzh("home_drama_click", extras)
            }
            else -> {
                onClick(DramaRecord(drama, 1, 0))
                val extras = BundleUtils.bundleOf(
                    "drama_id" to drama.uniqueId,
                    "drama_title" to (drama.title ?: ""),
                    "position" to position.toString(),
                    "category_name" to getCardTag(categoryState),
                )
                val logger = AnalyticsHub.s_EventAgent
                p_2.d(logger, "s_EventAgent", "home_trending_click", extras).a
                    .zzh("home_trending_click", extras)
                logger.tag("s_EventAgent")
                p_2.e("home_drama_click", extras, logger).a
                    .zzh("home_drama_click", extras)
            }
        }
    }
}
