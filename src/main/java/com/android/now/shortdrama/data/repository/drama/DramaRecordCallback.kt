package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.model.DramaRecord

/** The line for a saved play record. */
class DramaRecordCallback(val record: DramaRecord, val code: Int) : () -> Any {
    override fun invoke(): Any =
        "保存播放记录成功: ${record.dramaDetail.uniqueId}, 第${record.episodeIndex}集, ${record.playTimeSeconds}秒"
}
