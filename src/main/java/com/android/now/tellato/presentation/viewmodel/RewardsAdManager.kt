package com.android.now.tellato.presentation.viewmodel

import android.app.Activity
import com.android.now.shortdrama.core.advert.RewardCallback
import logging.AnalyticsHub

/**
 * The rewarded ads of the rewards center, shown on [activity]. The app's ad layer is not in the
 * build yet, so no ad is ever loaded and a show request hears onAdUnavailable.
 */
class RewardsAdManager {
    var activity: Activity? = null

    fun loadAd() {
        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "loadAd on $activity: no ad source" }
    }

    fun showAd(placement: String, callback: RewardCallback) {
        AnalyticsHub.tag("s_RewardAdManager")
        AnalyticsHub.debug { "showAd $placement: not loaded" }
        callback.onAdUnavailable()
    }

    fun showRewardAd(placement: String, callback: RewardCallback) = showAd(placement, callback)
}
