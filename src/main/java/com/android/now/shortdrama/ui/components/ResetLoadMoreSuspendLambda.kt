/*
 * Clears the shared load-more flag when run as a coroutine effect, so LoadMoreFlowCollector can
 * request a page again.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetLoadMoreSuspendLambda(
    private val isLoadMoreTriggered: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        isLoadMoreTriggered.value = false
    }
}
