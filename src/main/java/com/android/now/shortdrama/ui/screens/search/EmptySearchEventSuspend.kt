/*
 * Reports a search_drama_empty analytics event with the current query under "text", and passes the
 * same bundle to both the p_2.d call and logEvent.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.ui.input.pointer.p_2
import androidx.constraintlayout.compose.a_2
import tracking2.AnalyticsHub
import util.BundleUtils

/**
 * 空搜索事件上报
 */
suspend fun EmptySearchEventSuspend(
    viewModel: SearchViewModel
) {
    val bundle = BundleUtils.bundleOf(
        "text" to a_2.Q(viewModel.query),
    )
    p_2.d(AnalyticsHub.logger, "s_EventAgent", "search_drama_empty", bundle)
        .logEvent("search_drama_empty", bundle)
}
