/*
 * Collects the platform's ad flow and passes each emitted reason to checkRewardSuccess; if
 * BaseAd.platform is null, nothing is collected and the function returns at once.
 */
package com.android.now.shortdrama.core.advert

import com.synerix.android.basead3.BaseAd
import tracking2.AppLog

suspend fun RewardAdManager.loadRewardAd(onRewardSuccessListener: () -> Unit){
    val logger = AppLog.appLogger
    logger.tag("s_ad")
    logger.info(AdEventLogger(2))
    AdManager.configLazy
    BaseAd.platform?.collectAdFlow {
        checkRewardSuccess(
            reason = it,
            onRewardSuccessListener = {
                onRewardSuccessListener()
            }
        )
    }
}
