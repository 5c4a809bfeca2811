/*
 * Records a timing entry for a drama under the s_Time tag, passing the position, the constant 2,
 * the title, the category and the cover URL to DramaEventAction.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import com.android.now.shortdrama.data.repository.drama.DramaEventAction

fun dramaTimeLog(
    dramaTitle: String,
    position: Int,
    category: String,
    coverImageUrl: String,
) {
    val logger = AnalyticsHub.s_EventAgent
    logger.tag("s_Time")
    logger.log(DramaEventAction(position, 2, dramaTitle, category, coverImageUrl))
}
