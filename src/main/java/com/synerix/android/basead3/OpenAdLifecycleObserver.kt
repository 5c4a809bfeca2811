/*
 * Whenever the process comes to the foreground, waits BaseAd.delay, ends the tracker's ad batch
 * and then tries to show an app-open ad on the current activity. It stops early when ads are not
 * initialized or findActivity returns null. Otherwise it asks the platform whether the ad may
 * show, logs events and either shows the ad or marks the tracker complete.
 */
package com.synerix.android.basead3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenAdLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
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
            ad.canShow("OpenAd")
        }
    }
}
