/*
 * Calls onStop on the callback and then onPageChanged with a fixed value, always in that order.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class UnlockCompleteLambda(private val unlockCallback: UnlockCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        unlockCallback.onStop()
        unlockCallback.onPageChanged(17410)
    }
}
