package com.android.now.shortdrama.ui.screens.drama

/**
 * The unlock dialog's reward callback on the ShortPlay player (UnlockRewardCoroutine): the episode
 * the SDK's page waits for is read again and plays once it is unlocked.
 */
class RewardCallback(private val activity: ByteDramaPlayActivity) : () -> Unit {
    override fun invoke() = activity.playPendingUnlock()
}
