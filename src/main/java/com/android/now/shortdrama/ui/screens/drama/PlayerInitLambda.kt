/*
 * A coroutine body that runs the TX play activity's initPlayer inside whatever scope launches it.
 */
package com.android.now.shortdrama.ui.screens.drama

import kotlinx.coroutines.CoroutineScope

class PlayerInitLambda(
    private val outerClassInstance: TXDramaPlayActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        outerClassInstance.initPlayer()
    }
}
