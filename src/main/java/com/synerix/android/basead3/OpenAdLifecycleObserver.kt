/*
 * Whenever the process comes to the foreground, waits BaseAd.delay, ends the tracker's ad batch
 * and then tries to show an app-open ad from the current activity. It stops early when ads are not
 * initialized or findActivity returns null. Otherwise it asks the platform whether the ad may
 * show, logs events and either opens CustomOpenAdActivity, which shows the ad, or marks the
 * tracker complete. Time spent in the background while a full-screen ad is on screen is added to
 * BaseAd.lastLoadTime (from BaseAd.lastShowTime, the moment the app left), which the ad's
 * dismissal takes off its shown duration.
 */
package com.synerix.android.basead3

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.synerix.android.basead3.ui.CustomOpenAdActivity

class OpenAdLifecycleObserver : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        if (BaseAd.platform?.loadedUnits?.isNotEmpty() == true) BaseAd.lastShowTime = SystemClock.elapsedRealtime()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (BaseAd.lastShowTime > 0) {
            BaseAd.lastLoadTime += SystemClock.elapsedRealtime() - BaseAd.lastShowTime
            BaseAd.lastShowTime = 0L
        }
        // Work runs on BaseAd.scope, so the delay does not block the lifecycle callback.
        BaseAd.scope.launch {
            delay(BaseAd.delay)
            BaseAd.platform?.adTracker?.onAdBatchEnd()
            if (!BaseAd.initialized) {
                return@launch
            }
            val activity = BaseAd.findActivity()
            if (activity == null) {
                return@launch
            }
            val appOpenAd = BaseAd.platform?.getAppOpenAd()
            var id = ""
            var canShow = false
            // id and canShow are set as side effects; without an app-open ad both keep their
            // initial values.
            val ad = appOpenAd?.let {
                id = it.adUnitId
                val b = BaseAd.platform?.shouldShowAd(
                    it.adUnitId,
                    it.adType,
                    "OpenAd",
                    true
                ) ?: false
                canShow = b
                // The ad is requested even when shouldShowAd returned false; canShow only decides
                // whether the start event is logged.
                it.requestAd("OpenAd")
            }
            if (!canShow) {
                BaseAd.platform?.logEvent("ad_start_to_show", id, "OpenAd")
            }
            // Reached when there is no app-open ad or requestAd returned null; the tracker is told
            // the flow is complete without showing anything.
            if (ad == null) {
                BaseAd.platform?.adTracker?.onAdCompleted()
                return@launch
            }
            BaseAd.platform?.logEvent("ad_success_to_show", id, "OpenAd")
            activity.startActivity(Intent(activity, CustomOpenAdActivity::class.java))
        }
    }
}
