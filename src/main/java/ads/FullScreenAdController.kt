/*
 * Base for full-screen ads that keeps the platform manager, a load-timeout helper and a show flag,
 * and leaves the concrete callback to subclasses. canShow decides whether an ad may be shown, and
 * setPlacement and setMediation store context in the subclass's AdEventCallback so that every
 * event it tracks carries that context.
 */
package ads

import adload.AdLoadTimeout
import adnetwork.AdNetwork
import android.app.Activity
import com.synerix.android.basead3.findActivity
import com.synerix.android.basead3.AdGlobalState
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.BaseAd
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.FullScreenContentCallback

abstract class FullScreenAdController(
    adType: AdType,
    platformImpl: AdPlatformManager,
    adUnitId: String
) : BaseAd(adType, adUnitId) {
    val platform = platformImpl
    var isShowing = false
    val adLoader = AdLoadTimeout(this, adType, adUnitId, 12)

    abstract fun getCallback(): FullScreenContentCallback?

    abstract fun attachCallback(callback: AdEventCallback)

    /**
     * Returns false as soon as any blocking condition holds: the callback already reports a
     * full-screen ad, the global platform's shouldShowAd returns true, isValid is false, or showAd
     * fails. Because || short-circuits, showAd(placement) runs only when all earlier checks pass,
     * and a null global platform never blocks.
     */
    final override fun canShow(placement: String): Boolean {
        val shouldShow =
            getCallback().let { it as? AdEventCallback }?.isFullScreenShowing == true ||
                    AdGlobalState.platform?.shouldShowAd(
                adUnitId,
                adType,
                placement,
                true
            ) == true ||
                    isValid().not() ||
                    showAd(placement).not()
        return shouldShow.not()
    }

    fun getPlatformName(): String = AdNetwork.Admob.name

    /**
     * The show step of the ads that a fallback may stand in for (app-open, interstitial): returns
     * false only when no activity is found; past this check it returns true whichever ad ends up
     * shown. show runs only when no fallback is available.
     */
    protected fun showOrFallback(placement: String, show: (Activity) -> Unit): Boolean {
        val activity = findActivity(false) ?: return false
        setPlacement(placement)
        setMediation(content)

        platform.shouldFallback(adUnitId)?.takeIf { it.isAdAvailable(adType, getPlatformName(), adUnitId) }
            ?.showAd(getPlatformName(), adType, adUnitId, placement, activity)
            ?: show(activity)

        trackAdEvent(getPlatformName(), placement, content.name)
        return true
    }

    fun trackAdEvent(
        platform: String,
        placement: String,
        adSource: String
    ) {
        AdGlobalState.platform?.adTracker?.onAdClosed(platform, adType, adUnitId, placement, adSource)
    }

    /**
     * Does nothing when the callback is null or is not an AdEventCallback, so these values reach
     * tracked events only when such a callback is attached before the ad is shown.
     */
    fun setMediation(mediation: AdContent) {
        ((getCallback() as? AdEventCallback) ?: return).mediation = mediation
    }

    fun setPlacement(placement: String) {
        ((getCallback() as? AdEventCallback) ?: return).placement = placement
    }
}
