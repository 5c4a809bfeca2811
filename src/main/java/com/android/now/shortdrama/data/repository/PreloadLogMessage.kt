package com.android.now.shortdrama.data.repository

/** A list repository's preload decisions, for the loader named [tag]. */
class PreloadLogMessage(val tag: String, val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        7 -> "[$tag] 刷新: 取消正在进行的预加载"
        8 -> "[$tag] 预加载进行中，跳过"
        9 -> "[$tag] 没有进行中的预加载"
        10 -> "[$tag] 已有数据，跳过预加载"
        11 -> "[$tag] 开始预加载"
        else -> "[$tag] 预加载结束"
    }
}
