/*
 * Handles taps on the home hero banner in one of two modes fixed at construction. A hero click
 * forwards the drama, reports home_banner_click and home_drama_click, and logs a DramaClickLog.
 * Any other tap reports an item switch and launches a coroutine in the given scope that scrolls
 * the pager. The coroutine is started last, so both switch logs are written before it is launched.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.local.preferences.PrefsLogAction
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.h0_2
import com.android.now.tellato.ui.components.drama.ScrollToPageEffect
import util.BundleUtils

/**
 * Hero banner click: opens the current drama, or scrolls the pager to the clicked item.
 */
class HeroBannerClickHandler(
    private val isHeroClick: Boolean,
    private val onClick: (DramaDetailData) -> Unit,
    private val drama: DramaDetailData,
    private val playerState: androidx.media3.ui.compose.state.PresentationState?,
    private val position: Int,
    private val fromPosition: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        if (isHeroClick) {
            onClick(drama)
            // highlight_play is "true" only when a player state exists and it no longer covers the surface.
            // With no player state it is always "false".
            val isPlaying = playerState != null && !playerState.coverSurface
            val extras = BundleUtils.bundleOf(
                "drama_id" to drama.uniqueId,
                "drama_title" to (drama.title ?: ""),
                "position" to position.toString(),
                "category_name" to "home_hero_banner",
                "highlight_play" to if (isPlaying) "true" else "false"
            )
            val logger = AnalyticsHub.s_EventAgent
            p_2.d(logger, "s_EventAgent", "home_banner_click", extras).a
                .zzh("home_banner_click", extras)
            logger.tag("s_EventAgent")
            p_2.e("home_drama_click", extras, logger).a.zzh("home_drama_click", extras)
            // The same isPlaying value goes into both the event bundle and the tracker log, so the
            // two records agree.
            logger.tag("s_PopularDramaGridTracker")
            logger.log(DramaClickLog(position, drama, isPlaying))
        } else {
            val extras = BundleUtils.bundleOf(
                "to_pos" to position.toString(),
                "from_pos" to fromPosition.toString(),
                "category_name" to "hero_banner"
            )
            val logger = AnalyticsHub.s_EventAgent
            p_2.d(logger, "s_EventAgent", "home_hero_item_switch", extras).a
                .zzh("home_hero_item_switch", extras)
            logger.tag("s_PopularDramaGridTracker")
            logger.log(PrefsLogAction(position, fromPosition, 10))
            // The switch is reported with position as to_pos, while the pager scroll targets
            // index, so the two values can differ.
            h0_2.o(coroutineScope, null, null, { ScrollToPageEffect(pagerState, index) }, 3)
        }
    }
}
