package com.android.now.tellato.data

import com.android.now.tellato.data.resource.control.DramaDetailData

/**
 * Log message about one drama, built when the logger writes it; kind picks the text.
 */
class DetailLogMessage(private val detail: DramaDetailData, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "保存剧集详情: uniqueId=${detail.uniqueId}, title=${detail.title}"
        4 -> "保存剧集详情失败: uniqueId=${detail.uniqueId}"
        5 -> "保存播放进度失败: uniqueId=${detail.uniqueId}"
        else -> detail.uniqueId
    }
}
