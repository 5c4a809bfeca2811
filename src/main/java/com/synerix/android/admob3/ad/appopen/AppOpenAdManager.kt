/*
 * Manages one ad slot whose format is picked by variant: 0 app open, 1 interstitial, anything else
 * rewarded. It builds the matching loader and, once an ad loads, attaches a shared
 * AppOpenFullScreenCallback so show events flow back to this manager.
 */
package com.synerix.android.admob3.ad.appopen

import android.content.Context
import ads.AdEventCallback
import ads.FullScreenAdController
import com.synerix.android.basead3.ad.base.AdEntityInfo
import com.synerix.android.basead3.ad.base.AdLoaderBase
import com.synerix.android.basead3.ad.base.AdManager
import com.synerix.android.basead3.ad.base.BaseAd
import com.synerix.android.basead3.platform.AdPlatformManager
import interstitial.InterstitialAdLoader
import app.rewarded.RewardedAdLoader

class AppOpenAdManager(
    context: Context,
    info: AdEntityInfo,
    adPlatformImpl: AdPlatformManager,
    var variant: Int,
) : AdManager(context, info, adPlatformImpl) {


    /**
     * Chosen once at construction, so changing variant later changes the loader but not this
     * callback.
     */
    var callback: AdEventCallback = when (variant) {
        0 -> AppOpenFullScreenCallback(adPlatformImpl, this, adType, adUnitId, 0) // app open
        1 -> AppOpenFullScreenCallback(adPlatformImpl, this, adType, adUnitId, 1) // interstitial
        else -> AppOpenFullScreenCallback(adPlatformImpl, this, adType, adUnitId, 2) // rewarded
    }

    override fun createAdLoader(): AdLoaderBase {
        return when (variant) {
            0 -> AppOpenAdLoader(adPlatformImpl, adType)
            1 -> InterstitialAdLoader(adPlatformImpl, adType)
            else -> RewardedAdLoader(adPlatformImpl, adType)
        }
    }

    /**
     * The cast throws if the loaded ad is not a FullScreenAdController.
     */
    override fun onAdLoaded(ad: BaseAd) {
        (ad as FullScreenAdController).attachCallback(callback as AppOpenFullScreenCallback)
    }
}
