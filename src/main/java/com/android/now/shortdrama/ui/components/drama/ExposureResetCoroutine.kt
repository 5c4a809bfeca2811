/*
 * When isActive is true, logs a DramaLogAction (code 5) with the models and category under the
 * s_Short:: tag, then empties exposedDramaIds. When isActive is false it returns without touching
 * the set.
 */
package com.android.now.shortdrama.ui.components.drama

import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.DramaLogAction
import logging.AnalyticsHub

/**
 * 曝光重置协程
 */
suspend fun ExposureResetCoroutine(
    isActive: Boolean,
    exposedDramaIds: MutableSet<String>,
    category: String,
    dramaModels: List<ShortPlayModel>
) {
    if (isActive) {
        val logger = AnalyticsHub.logger
        logger.tag("s_Short::")
        logger.log(DramaLogAction(5, dramaModels, category))
        exposedDramaIds.clear() // 清空已曝光的剧集
    }
}
