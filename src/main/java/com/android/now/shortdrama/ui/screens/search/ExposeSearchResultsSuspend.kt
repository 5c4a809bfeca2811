/*
 * Logs the current results, then records exposure as items become visible by passing visible-item
 * changes to a DramaExposureCollector. That collector shares the caller's exposedDramaIds set.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.components.VisibleIndexProvider
import com.android.now.shortdrama.ui.components.drama.DramaExposureCollector
import com.android.now.shortdrama.ui.screens.main.home.DramaLogMessage
import kotlinx.coroutines.flow.distinctUntilChanged
import tracking2.AnalyticsHub

/**
 * 搜索结果曝光记录
 */
suspend fun ExposeSearchResultsSuspend(
    searchResults: List<ShortPlayModel>,
    showDescription: Boolean,
    listState: LazyListState,
    exposedDramaIds: MutableSet<String>,
    searchQuery: String,
) {
    // 输出日志
    val logger = AnalyticsHub.logger
    logger.tag("s_Short::")
    logger.log(DramaLogMessage(1, searchResults, showDescription))

    // 监听可见项，记录曝光
    snapshotFlow(VisibleIndexProvider(listState, 6)).distinctUntilChanged().collect(
        DramaExposureCollector(
            searchResults, exposedDramaIds, searchQuery, showDescription
        )
    )
}
