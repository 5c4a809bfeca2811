package com.android.now.tellato.core.advert

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.AnalyticsHub

/**
 * UnlockTimeoutAction
 * -------------------
 * EN:
 *   Runs [UnlockCheckAction] within a timeout window and closes the flow with analytics if timed out.
 * ZH:
 *   使用超时包裹 [UnlockCheckAction]，超时仍未拿到结果则记录埋点并关闭流程。
 */
internal class UnlockTimeoutAction(private val manager: RewardAdManager) {

    suspend fun run() {
        try {
            // This one window bounds both loads together, so it spans the timeout given to each of
            // the two loads.
            withTimeout(RewardAdManager.timeoutMillis(manager) * 2) {
                UnlockCheckAction(manager).run()
            }
        } catch (e: TimeoutCancellationException) {
            //EN: force close and record analytics / ZH: 超时关闭并记录
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            logger.log { RewardScene.UnlockTimeout }
            // TimeoutCancellationException is itself an Exception, so it must be caught before the
            // general handler to log UnlockTimeout rather than UnlockFail.
            manager.retryOrUnlock()
        } catch (e: Exception) {
            val logger = AnalyticsHub.logger
            logger.tag("s_ad")
            logger.logError(e) { RewardScene.UnlockFail }
            manager.retryOrUnlock()
        }
    }
}
