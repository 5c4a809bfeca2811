package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.model.DramaRecord

/** A log line about a drama record; 11 is a search result's click. */
class RecordLambda(private val record: DramaRecord, private val code: Int) : () -> Any {
    override fun invoke(): Any = "search click: ${record.dramaDetail.uniqueId}, from=${record.from}"
}
