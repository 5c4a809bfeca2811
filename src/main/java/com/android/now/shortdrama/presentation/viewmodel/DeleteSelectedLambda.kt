/*
 * Deletes each selected drama through the home view model's drama use case, then logs the whole
 * set to "s_dramaRecordManager". A failure on any id stops the loop: earlier deletions stay done,
 * later ids are untried, and the error is logged instead of thrown.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.core.manager.ErrorLogAction
import com.android.now.shortdrama.data.RecommendSetAction
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

class DeleteSelectedLambda(private val selectedIds: Set<String>,  private val owner: HomeViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // An empty set deletes nothing but still logs the event.
            for (dramaId in selectedIds) {
                owner.dramaUseCase.delete(dramaId)
            }
            val logger = AnalyticsHub.instance
            logger.setScope("s_dramaRecordManager")
            logger.logEvent(RecommendSetAction(3, selectedIds))
        } catch (e: Exception) {
            val logger = AnalyticsHub.instance
            logger.setScope("s_dramaRecordManager")
            logger.logWith(ErrorLogAction(e, 13))
        }
    }
}
