/*
 * Finishes an episode unlock for the drama player. With ads enabled, it posts Int.MAX_VALUE as the
 * unlock result. Otherwise it saves the record's drama detail and posts whatever the save returns.
 * Nothing happens unless the player already holds a detail with a non-null uniqueId.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

class UnlockDramaLambda( private val owner: DramaPlayerViewModel,  private val dramaRecord: DramaRecord): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dramaDetail = owner.dramaDetailFlow.value ?: return
        if (dramaDetail.uniqueId == null) return

        if (AdManager.isEnabled()) {
            val analytics = AnalyticsHub.instance
            analytics.setScope("s_unlock")
            analytics.logEvent(UnlockEpisodeContinuation(13))

            owner.unlockResult.value = Int.MAX_VALUE
        } else {
            val detail = dramaRecord.dramaDetail
            // The cast requires the use case's repository to be a DramaRepositoryImpl; any other
            // type throws ClassCastException. The detail saved comes from dramaRecord, not from
            // dramaDetailFlow.
            val saveResult = (owner.adConfigUseCase.repository as DramaRepositoryImpl).detailDataSource.saveDramaDetail(detail)
            owner.unlockResult.value = saveResult
        }
    }
}
