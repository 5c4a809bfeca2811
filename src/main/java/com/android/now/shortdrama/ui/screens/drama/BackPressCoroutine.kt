package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.repository.drama.ActionSwitch
import kotlinx.coroutines.CoroutineScope

/**
 * The back press of the ShortPlay player once the player is paused: the exit recommendation sheet
 * when its rule allows (its Watch now plays the drama here, PlayerEventHandler's record branch),
 * else leave it (ActionSwitch 12).
 */
class BackPressCoroutine(
    private val activity: ByteDramaPlayActivity,
    private val callback: ByteBackCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showExitRecommendOrLeave(activity, 0, PlayerEventHandler(activity, 6)) { ActionSwitch(12, activity, callback).invoke() }
    }
}
