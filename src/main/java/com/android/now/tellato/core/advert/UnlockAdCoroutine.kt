/*
 * Loads the reward unlock ad and then the gold interstitial ad, one after the other, logs each
 * stage to s_ad and passes both results to RewardAdManager.logLoadResults.
 */
package com.android.now.tellato.core.advert

import applog.AnalyticsHub
import kotlinx.coroutines.TimeoutCancellationException

/**
 * 展示解锁广告（协程版本）
 */
suspend fun RewardAdManager.unlockAdCoroutine() {

   AnalyticsHub.logger.setSection("s_ad")
      .log {
         "[unlockAd] 开始展示解锁广告 "
      }

   // TimeoutCancellationException is itself an Exception, so its catch must come first or the
   // general handler would take it.
   try {
      AnalyticsHub.logger.setSection("s_ad")
         .log {
            "[unlockAd] 开始加载解锁广告 "
         }

      // A blocked placement or a load with no instance resumes with AdFailure rather than
      // throwing.
      val rewardResult = AdManager.loadAd(UNLOCK_AD.adId, "RewardUnlock", RewardAdManager.timeoutMillis(this))
      // The two loads run one after the other, so the worst case waits about twice the timeout
      // before binding.
      val interstitialResult = AdManager.loadAd(GOLD_AD.adId, "InterstitialUnlock", RewardAdManager.timeoutMillis(this))

      AnalyticsHub.logger.setSection("s_ad")
         .log {
            "[unlockAd] 解锁广告加载完成"
         }

      RewardAdManager.logLoadResults(this, rewardResult, interstitialResult)

   } catch (e: TimeoutCancellationException) {
      AnalyticsHub.logger.setSection("s_ad")
         .log {
            "[unlockAd] 任务被取消 "
         }
   } catch (e: Exception) {
      AnalyticsHub.logger.setSection("s_ad")
         .logError(e) {
            "[unlockAd] 异常"
         }
   } finally {
      // preloadJob is cleared on every exit path, whether the loads succeed or fail.
      preloadJob = null
      AnalyticsHub.logger.setSection("s_ad")
         .log {
            "[unlockAd] 结束 "
         }
   }
}
