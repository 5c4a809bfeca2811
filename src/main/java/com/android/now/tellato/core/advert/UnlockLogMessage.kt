/*
 * Log lines for the results of the silent unlock-ad preload, chosen by kind (22 to 26); they are
 * built only when the line is written.
 */
package com.android.now.tellato.core.advert

class UnlockLogMessage(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        22 -> "静默预加载完成，处理结果..."
        23 -> "静默预加载结果处理结束"
        24 -> "静默预加载：激励广告可用"
        25 -> "静默预加载：激励广告失败，插屏广告可用"
        26 -> "静默预加载：激励和插屏广告都加载失败"
        else -> "静默预加载: $kind"
    }
}
