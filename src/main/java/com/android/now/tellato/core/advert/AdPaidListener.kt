/*
 * Reports the paid value of a loaded AdMob ad to the platform's ad tracker. It passes the network
 * name, ad base, unit id, scene and an adapter name read from the ad's response info. The kind
 * field picks the ad type: 0 casts ad to AppOpenAd and any other value casts it to InterstitialAd,
 * so a mismatched ad throws ClassCastException.
 */
package com.android.now.tellato.core.advert

import adnetwork.AdNetwork
import com.synerix.android.admob3.platform.AdmobPlatform
import com.synerix.android.basead3.ad.base.AdBase
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * AdPaidListener
 *
 * Logs paid event information for app open and interstitial ads.
 * EN: Collects and reports revenue from Google Mobile Ads AppOpen and Interstitial ads.
 * 中文：采集并上报 Google Mobile Ads 的 AppOpen 与插屏广告收益数据。
 */
internal class AdPaidListener(
    val ad: Any,
    val holder: ClaimRewardContinuation,
    val platform: AdPlatformManager,
    val adBase: AdBase,
    val unitId: String,
    val scene: String,
    val kind: Int
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Both branches report the same way; only the cast of ad differs.
        when(kind){
            0 -> {
                val openAd = ad as AppOpenAd
                val adapterName = androidx.constraintlayout.compose.a_2.B(openAd.responseInfo).name
                val tracker = platform.adTracker
                // Throws ClassCastException before anything is reported if platform is not an
                // AdmobPlatform.
                platform as AdmobPlatform
                tracker.onAdLoaded(
                    AdNetwork.Admob.name, adBase, unitId, scene, adapterName,
                    androidx.constraintlayout.compose.a_2.z(adValue)
                )
            }
            else -> {
                val interstitialAd = ad as InterstitialAd
                val adapterName = androidx.constraintlayout.compose.a_2.B(interstitialAd.responseInfo).name
                val tracker = platform.adTracker
                platform as AdmobPlatform
                tracker.onAdLoaded(
                    AdNetwork.Admob.name, adBase, unitId, scene, adapterName,
                    androidx.constraintlayout.compose.a_2.z(adValue)
                )
            }
        }

    }
}
