/*
 * Reports that the home continue-watching popup was shown, as one analytics event per invoke()
 * call carrying the drama's unique id and title.
 */
package com.android.now.shortdrama.ui.screens.main.home

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import bundles.BundleUtils
import com.android.now.shortdrama.data.model.DramaRecord

/**
 * 继续观看弹框埋点
 */
class ContinuePopupShowTracker(private val drama: DramaRecord) {

    /**
     * The bundle is built from drama.dramaDetail on each call.
     */
    operator fun invoke() {
        // 首页继续观看弹窗展示
        val bundle = BundleUtils.bundleOf(
            "drama_id" to drama.dramaDetail.uniqueId,
            "drama_title" to drama.dramaDetail.title
        )
        // The same event name and bundle go to both p_2.d and zzh.
        p_2.d(AnalyticsHub, "s_EventAgent", "home_continue_popup_show", bundle).a
            .zzh("home_continue_popup_show", bundle)
    }
}
