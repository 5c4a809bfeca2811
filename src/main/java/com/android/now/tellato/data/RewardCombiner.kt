/*
 * Totals the coins a user can earn on a given day: that day's check-in coins plus, for every
 * reward task, its coins times its maximum completions.
 */
package com.android.now.tellato.data

import com.android.now.tellato.ui.screens.drama.AdLogMessage
import logging.AnalyticsHub
import app.reward.RewardCoinConfig

internal class RewardCombiner {

    suspend fun run(
        day: Int,
        actionInfo: RewardCoinConfig?
    ): Int {
        // A missing config returns 999 instead of a computed total.
        if (actionInfo == null) return 999
        // Day is 1-based, so day 1 reads index 0, and a day past the end of the list adds 0
        // check-in coins.
        val index = day - 1

        AnalyticsHub.logger.run {
            setTag("s_Reward")

            val logMessage = AdLogMessage(index, 20)
            log(logMessage)
        }

        val checkInCoins = actionInfo.checkInCoins.getOrNull(index) ?: 0
        // Example: tasks of 10×3 and 5×2 add 40.
        val extraCoins = actionInfo.rewardTask
            .sumOf { it.rewardCoins * it.maxCompletedCount }

        val monsterCoins = checkInCoins + extraCoins
        return monsterCoins
    }

}
