/*
 * Checks whether a full-screen app-open or interstitial ad is ready and shows it on the current
 * activity, attaching event and paid-value callbacks when a platform manager is present. Both
 * methods take the activity from AppContextHolder and do nothing useful without one. Availability
 * depends on a remote-config value, and showing polls the ad out of its cache, so a successful
 * show consumes it.
 */
package com.android.now.shortdrama.core.advert

import android.app.Activity
import ads.AdEventCallback
import androidx.constraintlayout.compose.a_2
import app.settings.RemoteConfigHolder
import com.synerix.android.basead3.platform.fallbackGroup
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdShowController(val platform: AdPlatformManager?) {
    /**
     * Returns false when no activity is alive, before the config is read; in group A, types other
     * than app-open and interstitial are never available.
     */
    fun isAdAvailable(adType: AdType, platform: String, adUnitId: String): Boolean {
        val activity = AppContextHolder.activityRef?.get() ?: return false
        RemoteConfigHolder.remoteConfigLazy
        val value = RemoteConfigHolder.fallbackGroup
        // 非 "A" 分组不做可用性检查，直接视为可用
        val isSyncLoadAd = value != "A"
        if (isSyncLoadAd) {
            return true
        }
        return when (adType) {
            AdType.AppOpen -> AppOpenAd.isAdAvailable(activity, adUnitId)
            AdType.Interstitial -> InterstitialAd.isAdAvailable(activity, adUnitId)
            else -> false
        }
    }

    fun showAd(platform: String, adType: AdType, adUnitId: String, placement: String, activity: Activity) {
        // The activity argument is shadowed by the holder's current activity, so the ad always
        // shows there, and nothing happens if that activity is gone.
        val activity = AppContextHolder.activityRef?.get() ?: return
        val platformManager = this.platform
        when (adType) {
            AdType.AppOpen -> {
                val ad = AppOpenAd.pollAd(activity, adUnitId) ?: return
                // Without a platform manager the ad still shows, but no event or paid callbacks
                // are attached.
                if (platformManager != null) {
                    val callback = AdEventCallback(adType, platformManager, adUnitId)
                    callback.mediation = a_2.B(ad.responseInfo)
                    callback.placement = placement
                    ad.fullScreenContentCallback = callback
                    ad.onPaidEventListener = AdPaidEventListener(
                        ad, this, platformManager, adType, adUnitId, placement, 0
                    )
                }
                ad.show(activity)
            }

            AdType.Interstitial -> {
                val ad = InterstitialAd.pollAd(activity, adUnitId) ?: return
                if (platformManager != null) {
                    val callback = AdEventCallback(adType, platformManager, adUnitId)
                    callback.mediation = a_2.B(ad.responseInfo)
                    callback.placement = placement
                    ad.fullScreenContentCallback = callback
                    ad.onPaidEventListener = AdPaidEventListener(
                        ad, this, platformManager, adType, adUnitId, placement, 1
                    )
                }
                ad.show(activity)
            }
            else -> {}
        }
    }
}
