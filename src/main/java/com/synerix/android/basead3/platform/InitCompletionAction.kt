/*
 * Runs when platform setup completes: hands the elapsed time to the ad tracker, flags the platform
 * initialized, then loads ads whose type passes predicate.
 */
package com.synerix.android.basead3.platform

import ab.AdNetwork
import android.os.SystemClock
import com.synerix.android.admob3.platform.AdMobPlatform
import com.synerix.android.basead3.ad.base.AdType

class InitCompletionAction(
    private val initStartTime: Long,
    private val platform: AdPlatformManager,
    private val predicate: (AdType) -> Boolean
) : () -> Unit {
    override fun invoke() {
        // initStartTime must be an elapsedRealtime reading so both values come from one clock.
        val elapsed = SystemClock.elapsedRealtime() - initStartTime
        platform.adTracker.onAdTimeout(elapsed, AdNetwork.Admob.name)
        // 更新全局状态
        platform.initialized.value = true
        // A null ad map loads nothing.
        (platform as AdMobPlatform).lazyAds.value?.values?.forEach { ad ->
            if (predicate(ad.adType)){
                ad.requestAd()
            }
        }
    }
}
