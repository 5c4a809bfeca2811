/*
 * Adds the record's drama id to preferences, then logs a success message under the s_Recommend
 * tag. Any exception is caught and logged with a different message, so it never reaches the
 * caller.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRecordCallback
import tracking2.AnalyticsHub

suspend fun RecordDramaViewSuspend(
    record: DramaRecord
) {
    val logger = AnalyticsHub
    try {
        // If addKey throws, the success log is skipped and only the catch branch logs.
        AppPreferences.addKey(record.dramaDetail.uniqueId)
        logger.tag("s_Recommend")
        logger.log(DramaRecordCallback(record, 8))
    } catch (e: Exception) {
        logger.tag("s_Recommend")
        logger.logError(e, DramaRecordCallback(record, 9))
    }
}
