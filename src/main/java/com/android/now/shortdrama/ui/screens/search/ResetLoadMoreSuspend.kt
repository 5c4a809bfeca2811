/*
 * Clears the load-more lock so pagination can trigger again.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.runtime.MutableState

/**
 * 重置加载锁
 */
suspend fun ResetLoadMoreSuspend(
    isLoadMoreTriggered: MutableState<Boolean>
) {
    isLoadMoreTriggered.value = false
}
