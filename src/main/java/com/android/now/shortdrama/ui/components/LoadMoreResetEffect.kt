/*
 * Clears the shared load-more lock so the next near-end scroll can request a page again.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.runtime.MutableState

internal suspend fun LoadMoreResetEffect(
    isLoadMoreTriggered: MutableState<Boolean>
) {
    // 重置加载更多状态
    isLoadMoreTriggered.value = false
}
