/*
 * Answers every ad event by doing nothing, for places that need an AdEventListener but have
 * nothing to react with. Unlike AbstractAdListener, every callback here has a body. The class is
 * final by Kotlin's default, so it cannot be extended and no event ever has an effect. It holds no
 * state, so any instance behaves like any other.
 */
package ads.listener

import com.synerix.android.basead3.ad.base.AdType
import model.AdEarnedReward
import model.AdValue
import error.AdErrorInfo
import error.AdLoadException

internal class NoOpAdListener : AdEventListener {
    override fun onAdLoaded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adValue: AdValue?) {
        // NO-OP
    }

    override fun onAdClicked(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        // NO-OP
    }

    override fun onAdRequested(adType: AdType, platform: String, adUnitId: String) {
        // NO-OP
    }

    /**
     * Successful and failed load outcomes both arrive here with their duration, and both are
     * ignored.
     */
    override fun onAdLoadResult(platform: String, adType: AdType, adUnitId: String, adSource: String, adValue: AdValue?, duration: Long, success: Boolean) {
        // NO-OP
    }

    override fun onAdRewarded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adEarnedReward: AdEarnedReward) {
        // NO-OP
    }

    override fun onAdCompleted() {
        // NO-OP
    }

    override fun onAdTimeout(timeout: Long, platform: String) {
        // NO-OP
    }

    override fun onAdLoadFailed(platform: String, adType: AdType, adUnitId: String, cause: AdLoadException) {
        // NO-OP
    }

    override fun onAdShown(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        // NO-OP
    }

    override fun onAdBatchEnd() {
        // NO-OP
    }

    override fun onAdProgress(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, progress: Long) {
        // NO-OP
    }

    override fun onAdClosed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        // NO-OP
    }

    /**
     * Show failures are dropped too, so nothing retries or reports a failed show through this
     * listener.
     */
    override fun onAdShowFailed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, cause: AdErrorInfo) {
        // NO-OP
    }
}
