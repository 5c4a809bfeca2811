/*
 * Wraps a loaded native ad as a provider for the given ad type and unit id. Construction registers
 * a paid-event listener on the ad, then hands the ad's content to the optional tracking listener
 * so its later events carry it. content passes the ad's response info to a_2.B.
 */
package nativeads

import callbacks.AdLoadTimeout
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType
import androidx.constraintlayout.compose.a_2
import com.google.android.gms.ads.nativead.NativeAd
import ads.nativead.NativeAdProvider

class NativeAdWrapper(
    adType: AdType,
    adUnitId: String,
    override val nativeAd: NativeAd,
    private val trackingListener: AdTrackingListener?
) : NativeAdProvider(adType, adUnitId) {

    init {
        nativeAd.setOnPaidEventListener(AdLoadTimeout(this, adType, adUnitId, 13))
        trackingListener?.responseInfo = content
    }

    override val content: AdContent
        get() = a_2.B(nativeAd.responseInfo)
}
