/*
 * Starts one banner load. It suspends until the platform reports initialized, marks the shared
 * state Loading, records when the load began, logs a request event and then asks the AdView to
 * load. If there is no platform or no AdView, those steps are skipped rather than failing.
 */
package com.synerix.android.basead3.ad.banner

import android.os.SystemClock
import adstate.AdIdleState
import com.synerix.android.basead3.BaseAd
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.NegatedBooleanLambda
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

class LoadBannerAction(
    private val bannerAdBase: BannerAdBase,
    private val isReload: Boolean,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Wait until the ad platform has finished initializing
        BaseAd.platform?.initialized?.takeWhile(NegatedBooleanLambda())?.collect()
        bannerAdBase.stateFlow?.value = AdIdleState.Loading
        // elapsedRealtime is monotonic, so this stamp is not affected by wall-clock changes.
        bannerAdBase.lastLoadTime = SystemClock.elapsedRealtime()

        BannerAdBase.getEventLogger()?.onAdRequested(AdType.Banner, BannerAdBase.getNetworkName(), "ca-app-pub-0000000000000000/0000000000")
        bannerAdBase.adView?.loadAd(AdRequest.Builder().build())
    }
}
