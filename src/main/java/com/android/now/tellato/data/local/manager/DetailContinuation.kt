package com.android.now.tellato.data.local.manager

import com.android.now.tellato.data.resource.control.DramaDetailData

/**
 * Log message for a saved play progress; created is 0 when a record was updated and 1 when one
 * was made.
 */
class DetailContinuation(
    private val episodeIndex: Int,
    private val playTimeSeconds: Int,
    private val created: Int,
    private val detail: DramaDetailData,
) : () -> Any? {
    override fun invoke(): Any? =
        (if (created == 0) "更新播放进度: " else "新建播放记录: ") +
            "uniqueId=${detail.uniqueId}, episodeIndex=$episodeIndex, playTimeSeconds=$playTimeSeconds"
}
