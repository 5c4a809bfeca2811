package com.android.now.shortdrama.core.advert

/** What the rewards center hears of one rewarded ad it asked to show. */
interface RewardCallback {
    fun onAdShown()
    fun onAdDisplayResult(displayed: Boolean)
    fun onAdUnavailable()
    fun onRewardEarned()
    fun onAdClosed()
}
