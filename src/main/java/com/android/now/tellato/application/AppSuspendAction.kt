/*
 * The application's background jobs, run on its scope. Kind 2, launched once the user is
 * initialised, syncs the user's coin balance and unlock records from the backend.
 */
package com.android.now.tellato.application

import androidx.compose.runtime.d0_2
import app.di.AppContextHolder2
import com.android.now.shortdrama.data.repository.reward.RewardRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import logging.AnalyticsHub

class AppSuspendAction(val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AnalyticsHub.tag("s_Reward").info(d0_2(28))
            val repository = AppContextHolder2.rewardRepository.value as RewardRepositoryImpl
            repository.fetchRewardInfo()
            repository.refreshUnlockedEpisodes()
        } catch (e: Exception) {
            AnalyticsHub.tag("s_Reward").error(e, d0_2(-1))
        }
    }
}
