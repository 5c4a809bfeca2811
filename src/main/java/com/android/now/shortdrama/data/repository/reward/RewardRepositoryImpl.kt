/*
 * Implements RewardRepository mostly by forwarding calls to a lazily built RewardRemoteDataSource
 * and wrapping each outcome in a Result. When the remote result's success flag is true, it becomes
 * Result.success. When the flag is false, it becomes a failure holding ApiException2 with -100,
 * and any thrown exception is returned as the failure. One UserInitRepository instance is created
 * on first use and shared with the remote source. Unlock records fetched online are passed to
 * UnlockManager.
 */
package com.android.now.shortdrama.data.repository.reward

import android.content.Context
import coil3.decode.b_2
import com.android.now.shortdrama.data.local.manager.UnlockManager
import com.android.now.shortdrama.data.model.RewardResult
import com.android.now.shortdrama.data.repository.network.UserInitRepository
import app.reward.RewardRequest
import domain.RewardRepository
import errors.ApiException2
import logging.AnalyticsHub

class RewardRepositoryImpl(private val context: Context) : RewardRepository {

    /**
     * It is created on first access and given to the remote source, so both use the same client
     * instance.
     */
    private val networkClient by lazy { UserInitRepository() }

    private val rewardSource: Lazy<RewardRemoteDataSource> =
        lazy {
            RewardRemoteDataSource(networkClient)
        }

    private val localManager by lazy {
        UnlockManager(context)
    }

    private fun getRewardSource(): RewardRemoteDataSource {
        return rewardSource.value
    }

    /**
     * Runs initIdentity with a lambda that invokes taskInvoker. Any exception is printed and
     * swallowed, so callers get no signal of failure.
     */
    suspend fun reportDecodeResult(taskInvoker: b_2) {
        try {
            networkClient.initIdentity { taskInvoker() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun claimReward(sceneId: String, itemType: Int): Result<RewardResult> {
        return try {
            val result = getRewardSource().checkIn(sceneId, itemType)

            if (result.success) {
                Result.success(result)
            } else {
                Result.failure(ApiException2("", -100))
            }

        } catch (e: Exception) {
            // Any exception thrown by the source becomes the failure value instead of propagating.
            Result.failure(e)
        }
    }

    /**
     * Passes online unlock records to localManager. A null result or an exception skips the save
     * and only logs under the s_unlock tag, so nothing is thrown to the caller.
     */
    override suspend fun refreshUnlockedEpisodes() {
        val analytics = AnalyticsHub
        try {
            val onlineRecords = getRewardSource().getAllOnlineUnlockRecord()

            if (onlineRecords != null) {
                localManager.saveUnlockRecords(onlineRecords)
                analytics.tag("s_unlock")
                analytics.debug { "online unlock records saved" }
            } else {
                analytics.tag("s_unlock")
                analytics.debug { "no online unlock records" }
            }

        } catch (e: Exception) {
            analytics.tag("s_unlock")
            analytics.error(e) { "failed to refresh unlock records" }
        }
    }

    /**
     * Reads the coin state through syncUserCoin, with the same success-flag mapping.
     */
    override suspend fun fetchRewardInfo(): Result<RewardResult> {
        return try {
            val result = getRewardSource().syncUserCoin()

            if (result.success) {
                Result.success(result)
            } else {
                Result.failure(ApiException2("", -100))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun submitWatchProgress(
        episodeId: String,
        watchedDuration: Int,
        totalDuration: Int,
        timestamp: Int
    ): Result<RewardResult> {
        return try {
            // The parameters are passed on by position: watchedDuration as the points,
            // totalDuration as the unlock type and timestamp as the episode.
            val result = getRewardSource().unlockDrama(episodeId, watchedDuration, totalDuration, timestamp)

            if (result.success) {
                Result.success(result)
            } else {
                Result.failure(ApiException2("", -100))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun verifyAdWatch(
        episodeId: String,
        type: Int,
        count: Int
    ): Result<Boolean> {
        return try {
            // This source returns a plain Boolean, so true maps straight to Result.success(true)
            // rather than to a result object.
            val result = getRewardSource().advUnlockDrama(episodeId, type, count)

            if (result) {
                Result.success(true)
            } else {
                Result.failure(ApiException2("", -100))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Uses the same success-flag mapping and sends the whole RewardRequest to updateCoin.
     */
    override suspend fun redeemReward(request: RewardRequest): Result<RewardResult> {
        return try {
            val result = getRewardSource().updateCoin(request)

            if (result.success) {
                Result.success(result)
            } else {
                Result.failure(ApiException2("", -100))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
