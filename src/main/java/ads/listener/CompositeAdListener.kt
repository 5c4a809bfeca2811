/*
 * Fans out every ad event to a list of listeners, to which the app may add its own, so a caller
 * can hold one AdEventListener while several react to it. Each method passes its arguments
 * unchanged to each listener in list order, on the calling thread, and returns once all of them
 * have run. The list is the only state kept, so there is no memory between events.
 */
package ads.listener

import com.synerix.android.basead3.ad.base.AdType
import model.AdEarnedReward
import model.AdValue
import error.AdErrorInfo
import error.AdLoadException

/**
 * With an empty list every event is dropped silently. A listener that throws stops the loop, so
 * listeners later in the list miss that event and the exception reaches the caller.
 */
internal class CompositeAdListener(val implListeners: MutableList<AdEventListener>) : AdEventListener {
    override fun onAdLoaded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adValue: AdValue?) {
        implListeners.forEach { it.onAdLoaded(platform, adType, adUnitId, placement, adSource, adValue) }
    }

    override fun onAdClicked(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        implListeners.forEach { it.onAdClicked(platform, adType, adUnitId, placement, adSource) }
    }

    override fun onAdRequested(adType: AdType, platform: String, adUnitId: String) {
        // The arguments keep this callback's own order, with adType before platform, unlike the
        // other events.
        implListeners.forEach { it.onAdRequested(adType, platform, adUnitId) }
    }

    override fun onAdLoadResult(platform: String, adType: AdType, adUnitId: String, adSource: String, adValue: AdValue?, duration: Long, success: Boolean) {
        implListeners.forEach { it.onAdLoadResult(platform, adType, adUnitId, adSource, adValue, duration, success) }
    }

    override fun onAdRewarded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adEarnedReward: AdEarnedReward) {
        implListeners.forEach { it.onAdRewarded(platform, adType, adUnitId, placement, adSource, adEarnedReward) }
    }

    /**
     * Completion and batch end carry no arguments, so listeners get only the signal itself.
     */
    override fun onAdCompleted() {
        implListeners.forEach { it.onAdCompleted() }
    }

    /**
     * A timeout carries only the duration and the platform, with no ad type or unit id.
     */
    override fun onAdTimeout(timeout: Long, platform: String) {
        implListeners.forEach { it.onAdTimeout(timeout, platform) }
    }

    override fun onAdLoadFailed(platform: String, adType: AdType, adUnitId: String, cause: AdLoadException) {
        implListeners.forEach { it.onAdLoadFailed(platform, adType, adUnitId, cause) }
    }

    override fun onAdShown(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        implListeners.forEach { it.onAdShown(platform, adType, adUnitId, placement, adSource) }
    }

    override fun onAdBatchEnd() {
        implListeners.forEach { it.onAdBatchEnd() }
    }

    override fun onAdProgress(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, progress: Long) {
        implListeners.forEach { it.onAdProgress(platform, adType, adUnitId, placement, adSource, progress) }
    }

    override fun onAdClosed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        implListeners.forEach { it.onAdClosed(platform, adType, adUnitId, placement, adSource) }
    }

    override fun onAdShowFailed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, cause: AdErrorInfo) {
        implListeners.forEach { it.onAdShowFailed(platform, adType, adUnitId, placement, adSource, cause) }
    }
}
