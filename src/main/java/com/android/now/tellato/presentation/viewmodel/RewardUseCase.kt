package com.android.now.tellato.presentation.viewmodel

import app.reward.RewardCoinConfig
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

    /** Claims [coins] for check-in day [day]. */
    suspend fun execute(day: Int, coins: Int): Result<RewardResult> = notConnected("checkIn day$day")

    /** Loads the coin balance. */
    suspend fun execute(): Result<RewardResult> = notConnected("coin balance")

    /** Claims the coins of [task]. */
    suspend fun claimTask(task: RewardTaskData): Result<RewardResult> = notConnected("task ${task.taskName}")

    // The reward repository (shortdrama data.repository.reward) is not in the build yet.
    private fun notConnected(what: String): Result<RewardResult> {
        AnalyticsHub.tag("s_Reward")
        AnalyticsHub.warn { "$what: reward repository not in the build" }
        return Result.failure(IllegalStateException("reward repository not in the build"))
    }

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
