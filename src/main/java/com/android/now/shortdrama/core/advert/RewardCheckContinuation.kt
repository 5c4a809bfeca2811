/*
 * Reports a reward result only once per preload: when preloadStarted is set it runs the listener,
 * clears the flag and returns true, otherwise it returns false and changes nothing.
 */
package com.android.now.shortdrama.core.advert

import androidx.compose.animation.core.g_2
import tracking2.AppLog

suspend fun RewardAdManager.checkRewardSuccess(reason:String, onRewardSuccessListener:()-> Unit):Boolean{
    val logger = AppLog.appLogger
    logger.tag("s_ad")
    logger.info(g_2(20, reason, this))

    if (!this.preloadStarted) {
        return false
    }
    onRewardSuccessListener()
    this@checkRewardSuccess.preloadStarted = false
    return true
}
