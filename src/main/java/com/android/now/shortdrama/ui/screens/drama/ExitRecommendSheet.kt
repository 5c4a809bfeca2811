package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.tellato.data.PreferenceStore
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.ui.screens.recommend.DramaListBottomSheetDialog
import logging.AnalyticsHub

/**
 * The players' back press (handleOnBackPressed): the exit recommendation sheet with the current
 * page of drama_exit_recommend_short_ids_v2 when its rule allows, else [leave]. [mode] is the
 * log line's variant, 0 for the ShortPlay player and 1 for the Tencent one; Watch now plays the
 * picked drama in this player ([play]).
 */
suspend fun showExitRecommendOrLeave(host: ByteDramaPlayHost, mode: Int, play: (DramaRecord) -> Unit, leave: () -> Unit) {
    val data = PreferenceStore.loadRecommendPage(2, host.dramaRecord?.dramaDetail?.uniqueId ?: "")
    val shouldShowExitRecommend = data.isNotEmpty() && AppPreferences.shouldShowExitDialog()
    AnalyticsHub.tag("s_Recommend")
    AnalyticsHub.debug(ExitRecommendDebugText(shouldShowExitRecommend, data, mode))
    if (!shouldShowExitRecommend) return leave()
    host.pagerState?.e(true)
    host.exitSheetShowing = true
    DramaListBottomSheetDialog(host, 2, data, { play(DramaRecord(it, 1, 0)) }, {}).apply {
        setOnDismissListener(DramaDialogDismissListener(host, mode + 1))
    }.show()
    AppPreferences.markExitDialogShown()
}
