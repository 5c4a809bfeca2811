package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.local.preferences.CoinLogMessageSupplier
import kotlinx.coroutines.CoroutineScope
import logging.AnalyticsHub
import unlock.EpisodeUnlockCalculator

class UnlockCoinsLambda(
    private val requiredCoins: Int,
    private val coinBalanceManager: CoinBalanceManager,
    private val unlockCallback: UnlockCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentBalance = coinBalanceManager.fetchBalance()
        // For example, balance 3 and cost 10 give -6, which is raised to 1 for the dialog.
        val needCoins = currentBalance - EpisodeUnlockCalculator.unlockCost + 1
        val coinsShort = Math.max(needCoins, 1)

        val costEvent = CoinLogMessageSupplier(needCoins, currentBalance, coinsShort, 2)
        AnalyticsHub.logger.tag("s_Reward")
        AnalyticsHub.logger.log(costEvent)

        unlockCallback.hideLoading()
        unlockCallback.showUnlockDialog(requiredCoins, coinsShort)
        // The unlocking flag is cleared only after the dialog has been requested.
        coinBalanceManager.setUnlocking(false)
    }
}
