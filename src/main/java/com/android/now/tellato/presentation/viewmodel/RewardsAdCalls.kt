package com.android.now.tellato.presentation.viewmodel

import androidx.lifecycle.lifecycleScope
import com.android.now.shortdrama.core.advert.RewardCallback
import com.android.now.tellato.core.advert.RewardAdManager2
import com.android.now.tellato.core.advert.RewardManager
import com.android.now.tellato.core.advert.initializeAdPlatform
import kotlinx.coroutines.launch

// The Rewards centre's calls on its ad manager (RewardsActivity's loadAd, the check-in extra ad's
// showAd, the watch-ads task's showRewardAd), made on RewardAdManager2.

/** Preloads the rewarded and the interstitial ad; while the activity lives, a reward the ad layer reports goes to the waiting request. */
fun RewardAdManager2.loadAd() {
    activity?.lifecycleScope?.launch { initializeAdPlatform() }
    preloadRewardAd()
}

/** Shows a rewarded ad for [placement]; [callback] hears how it goes. */
fun RewardAdManager2.showAd(placement: String, callback: RewardCallback) =
    requestRewardAd(placement, RewardRequestCallback(callback))

fun RewardAdManager2.showRewardAd(placement: String, callback: RewardCallback) = showAd(placement, callback)

/** A caller's callback as RewardAdManager2 calls it: the loading shows the caller's ad loading, a failure finds no ad. */
private class RewardRequestCallback(private val callback: RewardCallback) : RewardManager.RewardCallback {
    override fun onLoading() = callback.onAdShown()
    override fun onFailed() = callback.onAdUnavailable()
    override fun onResult(success: Boolean) = callback.onAdDisplayResult(success)
    override fun onClaimed() = callback.onRewardEarned()
    override fun onClosed() = callback.onAdClosed()
}
