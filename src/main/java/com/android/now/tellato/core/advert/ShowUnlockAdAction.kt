package com.android.now.tellato.core.advert

import kotlinx.coroutines.TimeoutCancellationException
import logging.AnalyticsHub

/**
 * ShowUnlockAdAction
 * -------------------
 * EN:
 *   Loads the rewarded and the interstitial ad for unlocking content and hands
 *   both results to the unlock handling. Clears the pending unlock request afterwards.
 *
 * ZH:
 *   加载激励广告与插屏广告用于剧集解锁，并将两种结果交给解锁处理。结束后清除待处理的解锁请求。
 *
 * @param manager  The parent [RewardAdManager] providing ad controller and timeout.
 * @param onUnlock Callback passed on to the unlock handling.
 */
internal class ShowUnlockAdAction(
    private val manager: RewardAdManager,
    private val onUnlock: (AdItem) -> Unit
) {
    /**
     * Read from the manager on every access, so both loads use its current value.
     */
    val timeoutMillis get() = RewardAdManager.timeoutMillis(manager)

    suspend fun run() {
        val requestLogger = AnalyticsHub.logger
        requestLogger.tag("s_ad")
        // Logged before the try, so it is recorded even when loading throws.
        requestLogger.log { RewardScene.AdRequest1 }
        try {
            //EN: Load reward ad
            //中文：加载激励广告
            val rewardResult = AdManager.loadAd(
                UNLOCK_AD.adId,
                "RewardUnlock",
                timeoutMillis
            )
            //EN: Also load the interstitial ad
            //中文：同时加载插屏广告
            val interResult = AdManager.loadAd(
                GOLD_AD.adId,
                "InterstitialUnlock",
                timeoutMillis
            )
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            // Reached only when both loads return without throwing.
            logger.log { RewardScene.AdGetAd1 }
            //EN: Hand both results to the unlock handling
            //中文：将两种广告结果交给解锁处理
            RewardAdManager.handleUnlock(manager, rewardResult, interResult, onUnlock)
        }  catch (e: TimeoutCancellationException) {
            //EN: Show ad timeout / 中文：展示广告超时
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            // This catch must stay ahead of the general Exception catch, which would otherwise log
            // the timeout as Ad1Fail.
            logger.log { RewardScene.Ad1Timeout }
            manager.retryOrUnlock()
        }catch (e: Exception) {
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            logger.logError(e) { RewardScene.Ad1Fail }
            manager.retryOrUnlock()
        }finally {
            //EN: Reset unlock request on both success/failure / 中文：展示成功或失败后都置空
            manager.userJob = null
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            // Ad1Finish is logged on every exit, after Ad1Timeout or Ad1Fail and retryOrUnlock() on the
            // failure paths.
            logger.log { RewardScene.Ad1Finish }
        }
    }
}
