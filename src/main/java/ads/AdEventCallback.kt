/*
 * Reports a full-screen ad's lifecycle to the platform manager's tracker, tagging each event with
 * the unit, the placement and the mediation source that the controller stored beforehand. Showing
 * adds the ad type to loadedUnits and marks the ad as on screen, and dismissal or a failure to
 * show clears both. The impression time is kept so that dismissal can report how long the ad was
 * visible, minus the time the app spent in the background.
 */
package ads

import android.os.SystemClock
import androidx.constraintlayout.compose.a_2
import adnetwork.AdNetwork
import aderror.AdErrorInfo
import com.synerix.android.basead3.AdGlobalState
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

open class AdEventCallback(
    val adType: AdType,
    val adPlatformImpl: AdPlatformManager,
    val adUnitId: String
) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        isFullScreenShowing = false
        // Reported as -1 when onAdImpression never ran, because showStartTime is then still zero.
        var duration = -1L
        if (showStartTime > 0) {
            duration = SystemClock.elapsedRealtime() - showStartTime
            // Subtract the tracked background time and reset the tracking.
            val backgroundDuration = AdGlobalState.lastLoadTime.coerceAtLeast(0L)
            // Clearing the global background counters here stops one ad's background time from
            // being subtracted again from the next ad's duration.
            AdGlobalState.lastShowTime = 0L
            AdGlobalState.lastLoadTime = 0L
            // Example: an impression at 10,000 ms and a dismissal at 40,000 ms give 30,000; if the
            // adjusted background value is 5,000, the reported duration is 25,000.
            duration -= backgroundDuration
        }
        adPlatformImpl.loadedUnits.remove(adType)
        adPlatformImpl.adTracker.onAdProgress(
            getPlatformName(),
            adType, adUnitId, placement,mediation.name,
            duration,
        )
    }

    fun getPlatformName(): String = AdNetwork.Admob.name

    var showStartTime = 0L
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        isFullScreenShowing = false
        adPlatformImpl.loadedUnits.remove(adType)
        val errorInfo = AdErrorInfo(a_2.A(adError), adUnitId, placement)
        adPlatformImpl.adTracker.onAdShowFailed(
            getPlatformName(),
            adType, adUnitId, placement,mediation.name,
            errorInfo
        )
    }

    final override fun onAdImpression() {
        // Uses elapsedRealtime rather than wall-clock time, so changes to the device clock do not
        // distort the duration computed on dismissal.
        showStartTime = SystemClock.elapsedRealtime()
        adPlatformImpl.adTracker.onAdShown(getPlatformName(), adType, adUnitId, placement,mediation.name)
    }

    override fun onAdShowedFullScreenContent() {
        isFullScreenShowing = true
        adPlatformImpl.loadedUnits.add(adType)
    }

    var isFullScreenShowing = false
    var placement = ""
    var mediation : AdContent = AdContent.Unknown
    final override fun onAdClicked() {
        adPlatformImpl.adTracker.onAdClicked(getPlatformName(), adType, adUnitId, placement,mediation.name)
    }
}
