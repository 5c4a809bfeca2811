/*
 * Receives full-screen show events for the ad held by an AppOpenAdManager and, by variantIndex (0
 * app open, 1 interstitial, otherwise rewarded), adds per-format handling after the base
 * AdEventCallback behavior. It marks ads as showing, reports earned rewards on dismissal, and asks
 * AdManager to reload the owner's ad. App-open and interstitial ads reload as soon as they show,
 * while rewarded ads wait until dismissal.
 */
package com.synerix.android.admob3.ad.appopen

import ads.AdEventCallback
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdError
import interstitial.InterstitialAd
import kotlinx.coroutines.flow.update
import network.AdNetwork
import app.rewarded.RewardedAdWrapper

class AppOpenFullScreenCallback(
    platformImpl: AdPlatformManager,
    private val owner: AppOpenAdManager,
    adType: AdType,
    adUnitId: String,
    private val variantIndex: Int,
) : AdEventCallback(adType, platformImpl, adUnitId) {
    override fun onAdDismissedFullScreenContent() {
        when (variantIndex) {
            // app open
            0 -> {
                super.onAdDismissedFullScreenContent()
                // Each cast to the format type lets null pass but throws ClassCastException if
                // currentAd is of another type.
                owner.currentAd as AdmobAppOpenAd?
            }

            // interstitial
            1 -> {
                super.onAdDismissedFullScreenContent()
                owner.currentAd as InterstitialAd?
            }

            // rewarded
            else -> {
                super.onAdDismissedFullScreenContent()
                // If currentAd is null or has no rewardListener, only the reload below runs.
                val ad = owner.currentAd as RewardedAdWrapper?
                if (ad != null) {
                    // Report the earned reward and append it to the platform's reward list
                    (owner.currentAd as RewardedAdWrapper?)?.rewardListener?.let { reward ->
                        val platform = owner.adPlatformImpl
                        // The event listener hears of the reward first, then update appends it to
                        // adsFlow as one atomic read-modify-write.
                        platform.adTracker.onAdRewarded(
                            AdNetwork.Admob.name,
                            owner.adType,
                            owner.adUnitId,
                            reward.placement,
                            reward.adSource,
                            reward
                        )
                        platform.adsFlow.update { it + reward }
                    }
                    (owner.currentAd as RewardedAdWrapper?)?.let { rewardedAd ->
                        rewardedAd.rewardListener = null
                    }
                }
                // Because rewardListener was cleared above, a repeated dismissal cannot report the
                // same reward twice; rewarded ads reload here rather than on show.
                owner.reloadAd()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (variantIndex) {
            0 -> {
                // A failed show reloads for every format, after the base handler runs.
                super.onAdFailedToShowFullScreenContent(adError)
                owner.currentAd as AdmobAppOpenAd?
                owner.reloadAd()
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                owner.currentAd as InterstitialAd?
                owner.reloadAd()
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                owner.currentAd as RewardedAdWrapper?
                owner.reloadAd()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (variantIndex) {
            0 -> {
                // Setting isShowing makes AdmobAppOpenAd.isValid return false unless a fallback is
                // available.
                super.onAdShowedFullScreenContent()
                (owner.currentAd as AdmobAppOpenAd?)?.isShowing = true
                owner.reloadAd()
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                (owner.currentAd as InterstitialAd?)?.isShowing = true
                owner.reloadAd()
            }

            else -> {
                super.onAdShowedFullScreenContent()
                (owner.currentAd as RewardedAdWrapper?)?.isShowing = true
            }
        }
    }
}
