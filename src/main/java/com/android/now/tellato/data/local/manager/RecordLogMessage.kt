package com.android.now.tellato.data.local.manager

import app.drama.entity.DramaRecordEntity

/**
 * Log message about one drama record, built when the logger writes it; kind picks the text.
 */
class RecordLogMessage(private val record: DramaRecordEntity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "保存剧集记录: uniqueId=${record.uniqueId}, status=${record.status}"
        else -> "保存剧集记录失败: uniqueId=${record.uniqueId}"
    }
}
