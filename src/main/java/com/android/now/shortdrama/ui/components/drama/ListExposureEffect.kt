/*
 * Starts exposure tracking for one category list. When the page is inactive it only logs and
 * returns; otherwise it collects row-visibility snapshots of listState and hands each one to
 * CategoryExposureCollector. The call suspends while that collection runs.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.ListLogMessage
import com.android.now.shortdrama.presentation.viewmodel.UIActionSimpleVM
import com.android.now.shortdrama.ui.components.VisibleItemsSnapshot
import logging.Logging

internal suspend fun ListExposureEffect(
    isActive: Boolean,
    category: String,
    dramaModels: List<ShortPlayModel>,
    listState: androidx.compose.foundation.lazy.LazyListState,
    exposedDramaIds: MutableSet<String>,
    categoryId: Long?,
    categoryName: String?
) {
    // 页面不活跃时不做曝光
    if (!isActive) {
        val logger = Logging.logger
        logger.tag("s_Short::")
        logger.debug(UIActionSimpleVM(category, 3))
        return
    }

    // Reached only for active pages; each drama is reported once for as long as the same
    // exposedDramaIds set is passed in.
    val logger2 = Logging.logger
    logger2.tag("s_Short::")
    logger2.debug(ListLogMessage(3, dramaModels, category))

    // 监听可见行的变化并曝光
    kotlinx.coroutines.flow.i.h(snapshotFlow(VisibleItemsSnapshot(listState, 1)))
        .collect(CategoryExposureCollector(category, dramaModels, exposedDramaIds, categoryId, categoryName))
}
