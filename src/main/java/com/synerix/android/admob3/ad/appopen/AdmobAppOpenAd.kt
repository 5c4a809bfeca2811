/*
 * Wraps a loaded AdMob app-open ad as a full-screen controller that reports whether it can still
 * be shown, shows it, and routes SDK show events to an attached callback. A fallback ad from the
 * platform, when available, takes precedence over the own ad in both isValid and showAd.
 */
package com.synerix.android.admob3.ad.appopen

import androidx.constraintlayout.compose.a_2
import ads.AdEventCallback
import ads.FullScreenAdController
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobAppOpenAd(
    adType: AdType,
    adUnitId: String,
    platformImpl: AdPlatformManager,
    val appOpenAd: AppOpenAd,
    val loadedAtMillis: Long,
    val validityMillis: Long,
) : FullScreenAdController(adType, platformImpl, adUnitId) {

    init {
        // Paid events from the SDK go to the base class's adLoader.
        appOpenAd.setOnPaidEventListener(adLoader)
    }

    override val content: AdContent
        get() = a_2.B(appOpenAd.responseInfo)

    override fun isValid(): Boolean {
        val fallback = platform.shouldFallback(adUnitId)
        // Only an available fallback decides; otherwise the own ad's state and age count.
        val fallbackValid = fallback?.isAdAvailable(adType, getPlatformName(), adUnitId)?.takeIf { it }
        // takeIf turns an unavailable fallback into null, so the Elvis falls through to the own
        // ad: with validityMillis 3,600,000, an ad that is not showing is valid at age 3,599,999
        // ms and invalid at 3,600,000 ms.
        return fallbackValid
            ?: (!isShowing && System.currentTimeMillis() - loadedAtMillis < validityMillis)
    }

    override fun showAd(placement: String): Boolean = showOrFallback(placement) { appOpenAd.show(it) }

    /**
     * Getter and setter below read and write the SDK ad's own full-screen callback, so the
     * attached callback receives its show events.
     */
    override fun getCallback(): FullScreenContentCallback? {
        return appOpenAd.fullScreenContentCallback
    }


    override fun attachCallback(callback: AdEventCallback) {
        appOpenAd.fullScreenContentCallback = callback
    }
}
