package com.google.ads.mediation

import adnetwork.AdNetwork
import adstate.AdErrorState
import adstate.AdIdleState
import android.os.SystemClock
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.banner.BannerAdBase

/**
 * The AdMob listener of a banner's [view]: the load's end settles the banner's state (Idle, or the
 * error) and goes to the platform's tracker with the time since the load began, as do clicks and
 * impressions.
 */
class e_2(private val view: AdView, private val banner: BannerAdBase) : AdListener() {
    override fun onAdLoaded() {
        banner.stateFlow?.value = AdIdleState.Idle
        reportLoad(true)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        banner.stateFlow?.value = AdErrorState(IllegalStateException(adError.message))
        reportLoad(false)
    }

    override fun onAdClicked() {
        BannerAdBase.getEventLogger()?.onAdClicked(AdNetwork.Admob.name, AdType.Banner, view.adUnitId, "", AdContent.Unknown.name)
    }

    override fun onAdImpression() {
        BannerAdBase.getEventLogger()?.onAdShown(AdNetwork.Admob.name, AdType.Banner, view.adUnitId, "", AdContent.Unknown.name)
    }

    private fun reportLoad(success: Boolean) {
        BannerAdBase.getEventLogger()?.onAdLoadResult(
            AdNetwork.Admob.name, AdType.Banner, view.adUnitId, AdContent.Unknown.name, null,
            SystemClock.elapsedRealtime() - banner.lastLoadTime, success
        )
    }
}
