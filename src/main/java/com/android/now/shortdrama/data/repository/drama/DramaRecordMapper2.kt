/*
 * Converts each list of DramaRecordEntity received from upstream into DramaRecord values and
 * passes the new list to the wrapped downstream collector, keeping order and size.
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.model.DramaRecord
import app.drama.entity.DramaRecordEntity
import kotlinx.coroutines.flow.FlowCollector

// 辅助类：映射 FlowCollector
internal class DramaRecordMapper2(
    private val downstream: FlowCollector<List<DramaRecord>>
) : FlowCollector<List<DramaRecordEntity>> {

    override suspend fun emit(value: List<DramaRecordEntity>) {
        // Copies only data, episodeIndex and playTimeSeconds, so an empty entity list emits an
        // empty record list.
        val records = value.map { entity ->
            DramaRecord(
                dramaDetail = entity.data,
                episodeIndex = entity.episodeIndex,
                playTimeSeconds = entity.playTimeSeconds
            )
        }
        downstream.emit(records)
    }
}
