/*
 * Gives ad listeners empty default bodies, so a subclass overrides only the events it needs. Load,
 * load result, load failure, completion, batch end and progress stay open for overriding.
 * onAdShown gets no body here and is left to subclasses, as PlatformAdListener does.
 */
package ads.listener

import com.synerix.android.basead3.ad.base.AdType
import model.AdEarnedReward
import model.AdValue
import error.AdErrorInfo
import error.AdLoadException

abstract class AbstractAdListener : AdEventListener {
    override fun onAdLoaded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adValue: AdValue?) {
        // NO-OP
    }

    /**
     * Marked final, like requests, rewards, timeouts, closes and show failures below. No subclass
     * can react to these events, so they are always ignored.
     */
    final override fun onAdClicked(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        // NO-OP
    }

    final override fun onAdRequested(adType: AdType, platform: String, adUnitId: String) {
        // NO-OP
    }

    override fun onAdLoadResult(platform: String, adType: AdType, adUnitId: String, adSource: String, adValue: AdValue?, duration: Long, success: Boolean) {
        // NO-OP
    }

    final override fun onAdRewarded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adEarnedReward: AdEarnedReward) {
        // NO-OP
    }

    override fun onAdCompleted() {
        // NO-OP
    }

    final override fun onAdTimeout(timeout: Long, platform: String) {
        // NO-OP
    }

    override fun onAdLoadFailed(platform: String, adType: AdType, adUnitId: String, cause: AdLoadException) {
        // NO-OP
    }

    /**
     * Open defaults such as this one do nothing unless a subclass overrides them.
     */
    override fun onAdBatchEnd() {
        // NO-OP
    }

    override fun onAdProgress(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, progress: Long) {
        // NO-OP
    }

    final override fun onAdClosed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        // NO-OP
    }

    final override fun onAdShowFailed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, cause: AdErrorInfo) {
        // NO-OP
    }
}
