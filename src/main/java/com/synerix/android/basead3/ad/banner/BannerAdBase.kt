/*
 * Holds what a banner needs: its size, a state flow taken from the platform's ad cache, the
 * AdView, and the last load time. The companion reads the platform's tracker and network name and
 * detaches a view from its parent. The height helper scales the screen width by a fixed ratio.
 */
package com.synerix.android.basead3.ad.banner

import android.view.ViewGroup
import adnetwork.AdNetwork
import adstate.AdIdleState
import adstate.AdResult
import bannersize.BannerSize
import com.synerix.android.basead3.BaseAd
import com.google.android.gms.ads.AdView
import ads.listener.CompositeAdListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BannerAdBase(val bannerSize: BannerSize) {

    companion object {
        internal fun getEventLogger(): CompositeAdListener? {
            return BaseAd.platform?.adTracker
        }

        internal fun getNetworkName(): String {
            return if (BaseAd.platform != null) AdNetwork.Admob.name else "None"
        }

        fun removeAdView(bannerAdBase: BannerAdBase) {
            // A null or non-ViewGroup parent falls through the safe cast, so nothing is removed,
            // and runCatching swallows any error that removeView throws.
            bannerAdBase.adView?.parent.let { parent ->
                (parent as? ViewGroup)?.let {
                    runCatching {
                        bannerAdBase.adView?.let { view -> it.removeView(view) }
                    }
                }
            }
        }
    }

    open var lastLoadTime: Long = 0L

    open val stateFlow: MutableStateFlow<AdResult>? =
        BaseAd.platform?.run {
            // The key is fixed, so every banner instance reuses the same cached flow; only the
            // first instance creates it in the Idle state.
            adCache.getOrPut("ca-app-pub-0000000000000000/0000000000") {
                MutableStateFlow<AdResult>(AdIdleState.Idle)
            } as MutableStateFlow<AdResult>
        }

    val mainDispatcher by lazy { MainScope() }

    open var adView: AdView? = null

    fun getAdHeight(): Int {
        val screenWidth = bannerSize.screenWidth.toFloat()
        // For example, a screen width of 1080 gives 899 for MREC (1080 × 0.8333333 truncated) and
        // 168 otherwise.
        val ratio = if (bannerSize.format == AdFormat.MREC) 0.8333333f else 0.15625f
        return (screenWidth * ratio).toInt()
    }
}
