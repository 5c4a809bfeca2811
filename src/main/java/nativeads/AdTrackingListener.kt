/*
 * Reports clicks and impressions for one AdMob ad unit to the platform's ad tracker. Each event is
 * tagged with the ad type, unit id, response id and the name of responseInfo. NativeAdWrapper sets
 * responseInfo when it is built. Until then, events report the name of AdContent.Unknown.
 */
package nativeads

import adnetwork.AdNetwork
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdListener

class AdTrackingListener(
    private val adType: AdType,
    private val adPlatform: AdPlatformManager,
    private val adUnitId: String
) : AdListener() {

    var responseInfo: AdContent = AdContent.Unknown
     /**
      * Starts empty, and events send that empty string until a caller assigns it.
      */
     var responseId: String = ""

    override fun onAdClicked() {
        super.onAdClicked()
        adPlatform.adTracker.onAdClicked(
            AdNetwork.Admob.name,
            adType,
            adUnitId,
            responseId,
            responseInfo.name
        )
    }


    override fun onAdImpression() {
        super.onAdImpression()
        adPlatform.adTracker.onAdShown(
            AdNetwork.Admob.name,
            adType,
            adUnitId,
            responseId,
            responseInfo.name,
        )
    }


}
