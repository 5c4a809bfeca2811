package com.android.now.shortdrama.core.manager

/** The drama repository's failure lines; [code] names the step that failed. */
class ErrorLogEvent(val e: Throwable, val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        6 -> "检查剧集缓存失败: ${e.message}"
        7 -> "保存剧集失败: ${e.message}"
        8 -> "获取子分类推荐失败: ${e.message}"
        9 -> "移除主记录标记失败: ${e.message}"
        10 -> "保存播放记录失败: ${e.message}"
        11 -> "移除次要记录标记失败: ${e.message}"
        else -> "操作失败($code): ${e.message}"
    }
}
