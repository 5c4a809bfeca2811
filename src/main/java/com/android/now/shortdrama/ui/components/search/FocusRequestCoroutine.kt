/*
 * When run, requests focus on focusRequester, but only if isActive and enabled were both true when
 * this object was built; otherwise it does nothing.
 */
package com.android.now.shortdrama.ui.components.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * 搜索框处于激活且可用状态时请求焦点
 */
class FocusRequestCoroutine(
    private val isActive: Boolean,
    private val enabled: Boolean,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (isActive) {
            if (enabled) {
                focusRequester.requestFocus()
            }
        }
    }
}
