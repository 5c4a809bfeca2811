/*
 * Coroutine block that asks the user repository to run its request with
 * CheckShowWindowContinuation.INSTANCE.
 */
package com.android.now.tellato.data

import di.AppContextHolder2
import kotlinx.coroutines.CoroutineScope

internal class UserRequestLauncher : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContextHolder2.getInstance().userRepository().request(CheckShowWindowContinuation.INSTANCE)
    }
}
