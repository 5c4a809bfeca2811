package com.android.now.tellato.presentation.viewmodel

import app.di.AppContextHolder2
import app.reward.RewardRequest
import app.reward.SwipeDirection
import com.android.now.shortdrama.data.repository.reward.RewardRepositoryImpl
import app.reward.RewardCoinConfig
import com.android.now.tellato.data.local.preferences.AppPreferences
import app.reward.RewardTaskData
import com.android.now.shortdrama.data.model.RewardResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import logging.AnalyticsHub

/**
 * The backend calls of the rewards center: the claim of a check-in day, the coin-balance load and
 * the claim of a task's coins. Each answers with the backend's RewardResult.
 */
class RewardUseCase {

    private val repository get() = AppContextHolder2.rewardRepository.value as RewardRepositoryImpl

    /** Claims [coins] for check-in day [day] (/api/v1/checkin/do, its check tag the day). */
    suspend fun execute(day: Int, coins: Int): Result<RewardResult> = saved(repository.claimReward(day.toString(), coins))

    /** Loads the coin balance (/api/v1/points/balance). */
    suspend fun execute(): Result<RewardResult> = saved(repository.fetchRewardInfo())

    /** Claims the coins of [task] (/api/v1/points/update). */
    suspend fun claimTask(task: RewardTaskData): Result<RewardResult> =
        saved(repository.redeemReward(RewardRequest(task.rewardCoins, task.taskName, SwipeDirection.UP)))

    /** The balance a successful answer carries is kept as the user's coins, as AdUnlockUseCase does. */
    private suspend fun saved(result: Result<RewardResult>) =
        result.onSuccess { AppPreferences.savePoints(it.currCoinCount) }

    companion object {
        /** The reward config from remote config key drama_reward_coin_config, or null when it is empty or unreadable. */
        fun coinConfig(): RewardCoinConfig? {
            val json = FirebaseRemoteConfig.getInstance().getString("drama_reward_coin_config")
            if (json.isEmpty()) return null
            return try {
                Json { ignoreUnknownKeys = true }.decodeFromString(RewardCoinConfig.serializer(), json)
            } catch (e: Exception) {
                AnalyticsHub.tag("s_Reward")
                AnalyticsHub.error(e) { "reward coin config" }
                null
            }
        }
    }
}
