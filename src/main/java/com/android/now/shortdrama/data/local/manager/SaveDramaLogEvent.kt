package com.android.now.shortdrama.data.local.manager

import com.android.now.tellato.data.resource.control.DramaDetailData

/** The line for a saved drama, at episode [episode] with [seconds] played. */
class SaveDramaLogEvent(val episode: Int, val seconds: Int, val status: Int, val data: DramaDetailData) : () -> Any {
    override fun invoke(): Any = "保存剧集成功: ${data.uniqueId} ${data.title}, 第${episode}集, ${seconds}秒, 状态=$status"
}
