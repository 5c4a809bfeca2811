/*
 * Waits two seconds, then passes the pair's second value to onClose. The pair's first value is
 * never read. If the coroutine is cancelled during the wait, onClose is not called.
 */
package com.android.now.shortdrama.ui.components.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟后以 [coinsAmountPair] 的第二个值触发关闭回调
 */
class DelayedCloseCoroutine(
    private val onClose: (String) -> Unit,
    private val coinsAmountPair: Pair<Int, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(2000L) // 延迟2秒
        onClose(coinsAmountPair.second)
    }
}
