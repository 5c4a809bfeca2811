/*
 * The ad lifecycle events that the platform's tracker fans out: requests and load results, shows,
 * clicks, closes and paid values, earned rewards, and the platform's own init and foreground
 * signals. platform is the mediation platform's name, adSource the serving network's.
 */
package ads.listener

import com.synerix.android.basead3.ad.base.AdType
import model.AdEarnedReward
import model.AdValue
import error.AdErrorInfo
import error.AdLoadException

interface AdEventListener {
    /** A paid event: the value the ad earned. */
    fun onAdLoaded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adValue: AdValue?)

    fun onAdClicked(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String)

    fun onAdRequested(adType: AdType, platform: String, adUnitId: String)

    /** A load that returned an ad after duration ms; success is true when it was a retry. */
    fun onAdLoadResult(platform: String, adType: AdType, adUnitId: String, adSource: String, adValue: AdValue?, duration: Long, success: Boolean)

    fun onAdRewarded(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, adEarnedReward: AdEarnedReward)

    /** The app came to the foreground and no app-open ad was shown. */
    fun onAdCompleted()

    /** The platform's SDK finished initializing after timeout ms. */
    fun onAdTimeout(timeout: Long, platform: String)

    fun onAdLoadFailed(platform: String, adType: AdType, adUnitId: String, cause: AdLoadException)

    /** An impression was recorded. */
    fun onAdShown(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String)

    /** The app came to the foreground. */
    fun onAdBatchEnd()

    /** The ad was dismissed after progress ms on screen. */
    fun onAdProgress(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, progress: Long)

    /** The ad was asked to show. */
    fun onAdClosed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String)

    fun onAdShowFailed(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, cause: AdErrorInfo)
}
