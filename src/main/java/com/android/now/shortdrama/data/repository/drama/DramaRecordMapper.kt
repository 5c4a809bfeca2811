/*
 * Adapts a collector of DramaRecord lists to accept DramaRecordEntity lists, copying dramaId,
 * episodeIndex and updatedAt from each entity before emitting downstream.
 */
package com.android.now.shortdrama.data.repository.drama

import app.drama.entity.DramaRecordEntity
import com.android.now.shortdrama.data.model.DramaRecord
import kotlinx.coroutines.flow.FlowCollector

internal class DramaRecordMapper(
    private val upstream: FlowCollector<List<DramaRecord>>
) : FlowCollector<List<DramaRecordEntity>> {
    override suspend fun emit(value: List<DramaRecordEntity>) {
        upstream.emit(value.map { entity -> DramaRecord(entity.dramaId, entity.episodeIndex, entity.updatedAt) })
    }
}
