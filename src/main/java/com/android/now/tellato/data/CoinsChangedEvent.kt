package com.android.now.tellato.data

/**
 * Log message about one number, built when the logger writes it; kind picks the text.
 */
class CoinsChangedEvent(private val value: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> "剧集记录总数 $value，无需清理"
        3 -> "剧集记录总数 $value，开始清理"
        else -> value
    }
}
