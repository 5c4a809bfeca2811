/*
 * Adapts a plain dismiss callback into a suspending block so it can be run through withContext.
 */
package com.android.now.feedback.settings

import kotlinx.coroutines.CoroutineScope

internal class DismissActionCoroutine(
    private val dismissAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = dismissAction()
}
