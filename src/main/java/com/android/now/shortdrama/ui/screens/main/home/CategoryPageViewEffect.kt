/*
 * Logs a page-view event and a tagged info message for the pager's current page, then reports that
 * page to onCategoryTabSelected.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.input.pointer.p_2
import androidx.core.os.bundleOf
import com.android.now.shortdrama.presentation.viewmodel.PrefixedLogMessages
import logging.AnalyticsHub

@Composable
fun CategoryPageViewEffect(
    pagerState: PagerState,
    categoryTabs: List<String>,
    onCategoryTabSelected: (Int) -> Unit
) {
    // The effect reruns whenever the current page or the tab list changes, cancelling any run
    // still in progress.
    LaunchedEffect(pagerState.currentPage, categoryTabs) {
        val currentPage: Int = pagerState.currentPage
        // A page past the end of the tabs logs an empty category name.
        val categoryName: String = categoryTabs.getOrNull(currentPage) ?: ""

        val params = bundleOf(
            "category_name" to categoryName,
            "position" to currentPage.toString(),
        )
        val logger = AnalyticsHub.logger
        p_2.d(logger, "s_EventAgent", "home_page_view", params).a
            .zzh("home_page_view", params)

        logger.tag("s_Short::")
        logger.info(PrefixedLogMessages(categoryName, 6))

        onCategoryTabSelected(currentPage)
    }
}
