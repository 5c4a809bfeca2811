/*
 * Finishes an unlock request once background preloading ends: it waits for preloadJob, then either
 * emits SUCCESS and calls onUnlock with AdItem.AD, or emits RETRY without calling it, and always
 * clears userJob.
 */
package com.android.now.shortdrama.core.advert

import tracking2.AppLog
import com.android.now.tellato.core.advert.LogMessage as AdLogMessage

suspend fun RewardAdManager.awaitUnlock(onUnlock: (AdItem) -> Unit){
    val logger = AppLog.appLogger
    logger.tag("s_ad")
    logger.log(AdLogMessage(28))
    // 等待静默预加载任务结束
    this.preloadJob?.join()
    logger.tag("s_ad")
    logger.log(AdLogMessage(29))
    val success = com.android.now.tellato.core.advert.RewardAdManager.hasAvailableAd()
    if (success) {
        logger.tag("s_ad")
        logger.log(AdEventLogger(0))
        stateFlow.emit(AdLoadState.SUCCESS)
        onUnlock(AdItem.AD)
    } else {
        logger.tag("s_ad")
        logger.log(AdEventLogger(1))
        stateFlow.emit(AdLoadState.RETRY)
    }
    this.userJob = null
    logger.tag("s_ad")
    logger.log(AdLogMessage(25))
}
