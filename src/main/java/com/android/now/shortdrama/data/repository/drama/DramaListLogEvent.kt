package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.data.model.ShortPlayModel

/** A fetched ranking page: [kind] 0 top, 1 hot, 2 new, 3 feed; timed from [startTime]. */
class DramaListLogEvent(val kind: Int, val models: List<ShortPlayModel>, val startTime: Long) : () -> Any {
    override fun invoke(): Any {
        val name = when (kind) {
            0 -> "top"
            1 -> "hot"
            2 -> "new"
            else -> "feed"
        }
        return "[$name] 获取列表成功: ${models.size} 条, 耗时 ${System.currentTimeMillis() - startTime}ms"
    }
}
