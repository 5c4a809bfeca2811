/*
 * Reports a search-results analytics event carrying the query and the number of results.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.ui.input.pointer.p_2
import androidx.constraintlayout.compose.a_2
import tracking2.AnalyticsHub
import util.BundleUtils

/**
 * 搜索结果事件上报
 */
suspend fun SearchResultEventSuspend(
    showDescription: Boolean, viewModel: SearchViewModel
) {
    // showDescription true gives search_drama_confirm and false gives search_drama_associate.
    val eventName = if (showDescription) "search_drama_confirm" else "search_drama_associate"
    // The count is sent as a string, so 12 results becomes "12".
    val bundle = BundleUtils.bundleOf(
        "text" to a_2.Q(viewModel.query),
        "content_count" to "${viewModel.results.size}",
    )
    p_2.d(AnalyticsHub.logger, "s_EventAgent", eventName, bundle)
        .logEvent(eventName, bundle)
}
