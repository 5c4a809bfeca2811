package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.repository.drama.ActionSwitch
import kotlinx.coroutines.CoroutineScope

/** The back press of the ShortPlay player once the player is paused: leave it (ActionSwitch 12). */
class BackPressCoroutine(
    private val activity: ByteDramaPlayActivity,
    private val callback: ByteBackCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionSwitch(12, activity, callback).invoke()
    }
}
