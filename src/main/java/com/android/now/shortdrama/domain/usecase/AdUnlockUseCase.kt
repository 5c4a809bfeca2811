/*
 * Wraps the reward repository's coin, ad-unlock and claim calls, returning each call's Result to
 * the caller while recording analytics around it. Each method calls the repository once, and when
 * the returned RewardResult has success set, its currCoinCount is written to CheckInPreferences as
 * the local points balance. The ad flows log a click event before the request and a complete or
 * abandon event after it, through both AnalyticsHolder and the application's analytics object.
 * Every method except unlockByCoin turns a thrown exception into Result.failure, while
 * unlockByCoin lets exceptions reach its caller. State shared between calls lives only in those
 * singletons and the preferences.
 */
package com.android.now.shortdrama.domain.usecase

import analytics.AnalyticsHolder
import app.AppApplication
import com.android.now.shortdrama.data.local.preferences.CheckInPreferences
import com.android.now.shortdrama.data.model.RewardResult
import app.paging.RewardRepository
import app.reward.RewardRequest
import util.BundleUtils

/**
 * 广告解锁用例 - 业务层
 * 封装所有广告相关的业务逻辑和事件上报
 */
class AdUnlockUseCase(
    private val repository: RewardRepository,
) {
     /**
      * Fetches the reward info and, when the server flags success, stores currCoinCount as the
      * local points. The success event depends only on the Result succeeding, so a successful
      * Result carrying success=false logs coins_load_failed under s_Reward and still reports
      * reward_coins_load_success.
      */
     suspend fun loadRewardCoins(): Result<RewardResult> {
        return try {
            // 加载开始
            AnalyticsHolder.instance.apply {
                // setScreen is called right before each log on the same shared instance, so each
                // event is recorded under the screen set in its own block rather than one left by
                // an earlier call.
                setScreen("s_EventAgent")
                logEvent { "reward_coins_load_start" }
            }
            // 埋点
            AppApplication.instance().analytics.zzh("reward_coins_load_start", null)

            // The start events are sent before this fetch, so a start is recorded even when the
            // fetch throws.
            val rewardResult = repository.fetchRewardInfo()
            // getOrNull is null both on failure and when the success value itself is null, so
            // result is checked again inside the success branch.
            val result: RewardResult? = rewardResult.getOrNull()
            if (rewardResult.isSuccess) {
                // Example: a successful Result holding success=false and currCoinCount 120 skips
                // the save, so the stored points keep their previous value.
                if (result != null && result.success) {
                    val coins = result.currCoinCount

                    // 保存积分到本地
                    CheckInPreferences.savePoints(coins)

                    // 记录 coins_load 日志
                    AnalyticsHolder.instance.apply {
                        setScreen("s_Reward")
                        post { "coins_load: $coins" }
                    }
                } else {
                    // 记录 coins_load_failed 日志
                    AnalyticsHolder.instance.apply {
                        setScreen("s_Reward")
                        log { "coins_load_failed" }
                    }
                }
                // 加载成功
                AnalyticsHolder.instance.apply {
                    setScreen("s_EventAgent")
                    logEvent { "reward_coins_load_success" }
                }
                // 埋点
                AppApplication.instance().analytics.zzh("reward_coins_load_success", null)
            } else {
                // 加载失败
                AnalyticsHolder.instance.apply {
                    setScreen("s_EventAgent")
                    logEvent { "reward_coins_load_failed" }
                }
                // 埋点
                AppApplication.instance().analytics.zzh("reward_coins_load_failed", null)

            }
            // The repository Result is returned as is, including a success whose RewardResult
            // reports success=false.
            rewardResult
        } catch (e: Exception) {
            // Any exception from the fetch or from the logging calls above lands here. It logs the
            // same failure events as a failed Result and is wrapped, so callers see one failure
            // shape.
            AnalyticsHolder.instance.apply {
                setScreen("s_EventAgent")
                logEvent { "reward_coins_load_failed" }
            }
            // 埋点
            AppApplication.instance().analytics.zzh("reward_coins_load_failed", null)
            Result.failure(e)
        }
    }

    /**
     * 完成观看广告
     */
     suspend fun completeRewardAd(
        seriesId: String,
        episodeId: Int,
        episodeNums: Int,
        adDurationSeconds: Int,
    ): Result<RewardResult> {
        // The click event is logged before the repository call, so it is recorded even if the
        // submit later fails or throws.
        return try {
            // 广告开始
            val clickParams = BundleUtils.toBundle(
                "drama_id" to seriesId,
                "episode_id" to episodeId
            )
            AnalyticsHolder.instance.apply {
                setScreen("s_EventAgent")
                // The Bundle is interpolated into the message text, so this log line carries its
                // string form, while the zzh call below receives the Bundle itself.
                logEvent { "episode_player_unlock_click: $clickParams" }
            }
            // 埋点
            AppApplication.instance().analytics.zzh(
                "episode_player_unlock_click",
                clickParams
            )

            // The four values are passed by name, so their order in this call does not matter.
            val result = repository.submitWatchProgress(
                seriesId = seriesId,
                episodeId = episodeId,
                episodeNums = episodeNums,
                adDurationSeconds = adDurationSeconds
            )

            if (result.isSuccess) {
                // Points are saved only when the Result succeeds and carries success=true. A
                // successful Result with success=false still falls through to the complete event
                // below.
                result.getOrNull()?.let { rewardResult ->
                    if (rewardResult.success){
                        // 保存积分到本地
                        CheckInPreferences.savePoints(rewardResult.currCoinCount)

                        // 记录 ad_reward 日志
                        AnalyticsHolder.instance.apply {
                            setScreen("s_Reward")
                            post { "ad_reward: ${rewardResult.currCoinCount}" }
                        }
                    }
                }
                // 广告完成
                val completeParams = BundleUtils.toBundle(
                    "drama_id" to seriesId,
                    "episode_id" to episodeId
                )
                AnalyticsHolder.instance.apply {
                    setScreen("s_EventAgent")
                    logEvent { "episode_player_reward_ad_complete: $completeParams" }
                }
                // 埋点
                AppApplication.instance().analytics.zzh(
                    "episode_player_reward_ad_complete",
                    completeParams
                )
            }else{
                // 广告放弃
                val abandonParams = BundleUtils.toBundle(
                    "drama_id" to seriesId,
                    "episode_id" to episodeId
                )
                // A failed Result is treated as the user abandoning the ad, using the same
                // drama_id and episode_id keys as the click event.
                AnalyticsHolder.instance.apply {
                    setScreen("s_EventAgent")
                    logEvent { "episode_player_reward_ad_abandon: $abandonParams" }
                }
                // 埋点
                AppApplication.instance().analytics.zzh(
                    "episode_player_reward_ad_abandon",
                    abandonParams
                )
            }

            result
        } catch (e: Exception) {
            // 广告放弃
            val abandonParams = BundleUtils.toBundle(
                "drama_id" to seriesId,
                "episode_id" to episodeId
            )
            // A thrown exception reports the same abandon event as a failed Result, so analytics
            // cannot tell the two apart.
            AnalyticsHolder.instance.apply {
                setScreen("s_EventAgent")
                logEvent { "episode_player_reward_ad_abandon: $abandonParams" }
            }
            // 埋点
            AppApplication.instance().analytics.zzh(
                "episode_player_reward_ad_abandon",
                abandonParams
            )

            Result.failure(e)
        }
    }

    /**
     * 广告解锁
     */
    suspend fun unlockEpisode(
        seriesId: String,
        episodeId: Int,
        episodeNums: Int,
    ): Result<Boolean> {
        // Follows the same event sequence as completeRewardAd, but returns the Boolean from
        // verifyAdWatch and saves no points.
        return try {

            // 广告开始
            val clickParams = BundleUtils.toBundle(
                "drama_id" to seriesId,
                "episode_id" to episodeId
            )
            AnalyticsHolder.instance.apply {
                setScreen("s_EventAgent")
                logEvent { "episode_player_unlock_click: $clickParams" }
            }
            // 埋点
            AppApplication.instance().analytics.zzh(
                "episode_player_unlock_click",
                clickParams
            )


            // 验证广告观看

            val result = repository.verifyAdWatch(
                seriesId = seriesId,
                episodeId = episodeId,
                episodeNums = episodeNums
            )

            // Only the Result's success picks the event. A success holding false is still logged
            // as reward_ad_complete, so callers must read the Boolean to know whether the episode
            // unlocked.
            if (result.isSuccess) {

                // 广告完成
                val completeParams = BundleUtils.toBundle(
                    "drama_id" to seriesId,
                    "episode_id" to episodeId
                )
                AnalyticsHolder.instance.apply {
                    setScreen("s_EventAgent")
                    logEvent { "episode_player_reward_ad_complete: $completeParams" }
                }
                // 埋点
                AppApplication.instance().analytics.zzh(
                    "episode_player_reward_ad_complete",
                    completeParams
                )


            }else{

                // 广告放弃
                val abandonParams = BundleUtils.toBundle(
                    "drama_id" to seriesId,
                    "episode_id" to episodeId
                )
                AnalyticsHolder.instance.apply {
                    setScreen("s_EventAgent")
                    logEvent { "episode_player_reward_ad_abandon: $abandonParams" }
                }
                // 埋点
                AppApplication.instance().analytics.zzh(
                    "episode_player_reward_ad_abandon",
                    abandonParams
                )
            }

            result
        } catch (e: Exception) {
            // 广告放弃
            val abandonParams = BundleUtils.toBundle(
                "drama_id" to seriesId,
                "episode_id" to episodeId
            )
            AnalyticsHolder.instance.apply {
                setScreen("s_EventAgent")
                logEvent { "episode_player_reward_ad_abandon: $abandonParams" }
            }
            // 埋点
            AppApplication.instance().analytics.zzh(
                "episode_player_reward_ad_abandon",
                abandonParams
            )

            Result.failure(e)
        }
    }

    /**
     * 领取每日任务奖励
     */
    suspend fun claimDailyReward(taskId: Int, coins: Int): Result<RewardResult> {
        // No analytics events are emitted on failure here. Only a successful claim logs, under
        // s_Reward.
        return try {
            // The numeric task id is sent with a day prefix, so taskId 3 becomes "day3". coins is
            // passed through as given.
            val result = repository.claimReward(taskId ="day$taskId", coins = coins)

            // getOrNull yields a value only for a successful Result, so inside this block
            // result.isSuccess is already true and rewardResult.success is the deciding check.
            result.getOrNull()?.let { rewardResult ->
                if (result.isSuccess && rewardResult.success) {
                    // 保存积分到本地
                    CheckInPreferences.savePoints(rewardResult.currCoinCount)

                    // 记录 daily_mission 日志
                    AnalyticsHolder.instance.apply {
                        setScreen("s_Reward")
                        post { "daily_mission: ${rewardResult.currCoinCount}" }
                    }
                }
            }

            result
        } catch (e: Exception) {
            // Unlike the ad flows, a thrown exception is wrapped without logging any event.
            Result.failure(e)
        }
    }

    /**
     * 领取奖励（RewardRequest 版本）
     */
    suspend fun claimReward(request: RewardRequest): Result<RewardResult> {
        return try {
            // The request goes to redeemReward unchanged, and this use case adds nothing to it.
            val result = repository.redeemReward(request)

            // Follows the same save-and-log rule as claimDailyReward, posted with the redeem
            // label.
            result.getOrNull()?.let { rewardResult ->
                if (result.isSuccess && rewardResult.success) {
                    // 保存积分到本地
                    CheckInPreferences.savePoints(rewardResult.currCoinCount)

                    // 记录 redeem 日志
                    AnalyticsHolder.instance.apply {
                        setScreen("s_Reward")
                        post { "redeem: ${rewardResult.currCoinCount}" }
                    }
                }
            }

            result
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 金币解锁: spends [price] coins on /api/v1/drama/unlock to unlock [seriesId] up to episode
     * [target] of its [dramaCount]; on success the balance the server answers is saved as the
     * user's points.
     */
    suspend fun unlockByCoin(seriesId: String, target: Int, dramaCount: Int, price: Int): Result<RewardResult> {
        // submitWatchProgress hands its values by position to unlockDrama(checkTag, point, type, change).
        val result = repository.submitWatchProgress(seriesId, price, dramaCount, target)
        // The submit call above passes its values by position, not by name, so they bind in
        // submitWatchProgress's parameter order: seriesId, then price, dramaCount and target.
        // takeIf drops a RewardResult whose success is false, so points change only on a
        // server-confirmed unlock. There is no try block and no analytics here, so repository
        // exceptions reach the caller directly.
        result.getOrNull()?.takeIf { it.success }?.let { CheckInPreferences.savePoints(it.currCoinCount) }
        return result
    }
}
