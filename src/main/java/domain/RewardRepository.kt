package domain

import app.reward.RewardRequest
import com.android.now.shortdrama.data.model.RewardResult

/** The coin, check-in and unlock calls of the backend, each answering with a Result. */
interface RewardRepository {
    suspend fun claimReward(taskId: String, coins: Int): Result<RewardResult>

    suspend fun refreshUnlockedEpisodes()

    suspend fun fetchRewardInfo(): Result<RewardResult>

    suspend fun submitWatchProgress(seriesId: String, episodeId: Int, episodeNums: Int, adDurationSeconds: Int): Result<RewardResult>

    suspend fun verifyAdWatch(seriesId: String, episodeId: Int, episodeNums: Int): Result<Boolean>

    suspend fun redeemReward(request: RewardRequest): Result<RewardResult>
}
