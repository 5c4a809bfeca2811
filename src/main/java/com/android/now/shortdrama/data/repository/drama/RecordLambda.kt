package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.model.DramaRecord

/** A log line about a drama record; 11 is a search result's click, 1 and 2 a record the player takes. */
class RecordLambda(private val record: DramaRecord, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        1, 2 -> "play record: ${record.dramaDetail.uniqueId}, episode=${record.episodeIndex}, from=${record.from}"
        else -> "search click: ${record.dramaDetail.uniqueId}, from=${record.from}"
    }
}

/** The record log line under the name the player's event handler uses. */
typealias RecordLogMessage = RecordLambda
