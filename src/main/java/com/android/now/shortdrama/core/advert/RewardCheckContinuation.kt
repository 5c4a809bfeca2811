/*
 * Reports a reward result only once per preload: when processing is set it runs the listener,
 * clears the flag and returns true, otherwise it returns false and changes nothing.
 */
package com.android.now.shortdrama.core.advert

import tracking2.AppLog

suspend fun RewardAdManager.checkRewardSuccess(reason:String, onRewardSuccessListener:()-> Unit):Boolean{
    val logger = AppLog.appLogger
    logger.tag("s_ad")
    logger.info { "激励广告回调 <<<<<<<<<<<<<<<<<<<< $reason , isWaitingReward = $processing" }

    if (!this.processing) {
        return false
    }
    onRewardSuccessListener()
    this@checkRewardSuccess.processing = false
    return true
}
