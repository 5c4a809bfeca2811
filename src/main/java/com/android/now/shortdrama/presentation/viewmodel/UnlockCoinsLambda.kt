package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.CoinLogMessageSupplier
import kotlinx.coroutines.CoroutineScope
import logging.AnalyticsHub
import unlock.EpisodeUnlockCalculator

class UnlockCoinsLambda(
    private val requiredCoins: Int,
    private val coinBalanceManager: DramaPlayerViewModel,
    private val unlockCallback: UnlockCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentBalance = coinBalanceManager.fetchUnlockedEpisodeCount()
        // The unlocked range is counted back from the unlocked count by a coin unlock's batch; its
        // start, at least 1, is the episode to play (10 unlocked and a batch of 1 give 10).
        val needCoins = currentBalance - EpisodeUnlockCalculator.unlockCost + 1
        val coinsShort = Math.max(needCoins, 1)

        val costEvent = CoinLogMessageSupplier(needCoins, currentBalance, coinsShort, 2)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(costEvent)

        unlockCallback.onStop()
        unlockCallback.onProgressChanged(requiredCoins, coinsShort)
        // The unlocking flag is cleared only after the episode has been asked to play.
        coinBalanceManager.setUnlocking(false)
    }
}
