/*
 * Coroutine body that calls onStart on the callback and does nothing else.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class UnlockStartLambda(private val unlockCallback: UnlockCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        unlockCallback.onStart()
    }
}
