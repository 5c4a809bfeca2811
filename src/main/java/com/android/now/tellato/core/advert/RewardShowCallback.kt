package com.android.now.tellato.core.advert

/** Hears how one reward show of [RewardAdManager] ended. */
interface RewardShowCallback {
    fun onRewardGranted()
    fun onAdClosed()
    fun onRewardNotGranted()
}
