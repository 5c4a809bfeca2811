/*
 * Logs a clear-exposure action for the given results, then empties the shared exposure id set.
 */
package com.android.now.shortdrama.ui.screens.search

import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.screens.main.foryou.ClearExposureAction
import tracking2.AnalyticsHub

/**
 * 清除搜索结果的曝光记录
 */
suspend fun ClearExposedIdsSuspend(
    exposedDramaIds: MutableSet<String>,
    searchResults: List<ShortPlayModel>
) {
    val logger = AnalyticsHub.logger
    logger.tag("s_Short::")
    // The log receives the result list rather than the ids, so it is written even when the set is
    // already empty.
    logger.log(ClearExposureAction(6, searchResults))

    //清除曝光
    exposedDramaIds.clear()
}
