package com.android.now.shortdrama.data.repository

/** Lines about clearing a record's flags: 13-15 the watched flag, 16-18 the favourite flag. */
class RecordLogEvent(val key: String, val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        13 -> "移除主记录标记后无标记，删除记录: $key"
        14 -> "已移除主记录标记: $key"
        15 -> "未找到记录，无需移除主记录标记: $key"
        16 -> "移除次要记录标记后无标记，删除记录: $key"
        17 -> "已移除次要记录标记: $key"
        else -> "未找到记录，无需移除次要记录标记: $key"
    }
}
