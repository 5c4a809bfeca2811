package com.android.now.tellato.core.advert

/**
 * Log message about one drama record key, built when the logger writes it; kind picks the text.
 */
class KeyLogMessage(private val uniqueId: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> "检查剧集记录失败: uniqueId=$uniqueId"
        9 -> "查询剧集记录失败: uniqueId=$uniqueId"
        10 -> "删除剧集记录: uniqueId=$uniqueId"
        11 -> "删除剧集记录失败: uniqueId=$uniqueId"
        else -> uniqueId
    }
}
