/*
 * The paid-event listener of a loaded ad (kind 12 full-screen, 13 native): reports the value the
 * ad earned to the platform's tracker, with the placement the ad was shown for.
 */
package adload

import ads.AdEventCallback
import ads.FullScreenAdController
import adnetwork.AdNetwork
import androidx.constraintlayout.compose.a_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.BaseAd

class AdLoadTimeout(
    val ad: BaseAd,
    val adType: AdType,
    val adUnitId: String,
    val kind: Int,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val placement = if (kind == 12) {
            ((ad as FullScreenAdController).getCallback() as? AdEventCallback)?.placement.orEmpty()
        } else ""
        com.synerix.android.basead3.BaseAd.platform?.adTracker?.onAdLoaded(
            AdNetwork.Admob.name, adType, adUnitId, placement, ad.content.name, a_2.z(adValue)
        )
    }
}
