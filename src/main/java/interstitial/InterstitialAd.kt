/*
 * Wraps a loaded AdMob interstitial as a full-screen controller: it shows once, and a fallback ad
 * from the platform, when available, is shown instead of it.
 */
package interstitial

import ads.AdEventCallback
import ads.FullScreenAdController
import androidx.constraintlayout.compose.a_2
import com.google.android.gms.ads.FullScreenContentCallback
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager

class InterstitialAd(
    adType: AdType,
    adUnitId: String,
    platformImpl: AdPlatformManager,
    val interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd,
) : FullScreenAdController(adType, platformImpl, adUnitId) {

    init {
        interstitialAd.onPaidEventListener = adLoader
    }

    override val content: AdContent
        get() = a_2.B(interstitialAd.responseInfo)

    override fun isValid(): Boolean =
        platform.shouldFallback(adUnitId)?.isAdAvailable(adType, getPlatformName(), adUnitId)?.takeIf { it }
            ?: !isShowing

    override fun showAd(placement: String): Boolean = showOrFallback(placement) { interstitialAd.show(it) }

    override fun getCallback(): FullScreenContentCallback? = interstitialAd.fullScreenContentCallback

    override fun attachCallback(callback: AdEventCallback) {
        interstitialAd.fullScreenContentCallback = callback
    }
}
