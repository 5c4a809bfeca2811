/*
 * Handles paid events for listeners picked by kind. Only kind 10 acts, and every other kind
 * ignores the event.
 */
package androidx.compose.foundation.text

import adnetwork.AdNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.synerix.android.basead3.ad.base.AdContent
import com.synerix.android.basead3.ad.base.AdType

/** Listeners picked by [kind]; kind 10 reports the value a banner's AdView earned to the tracker. */
class r2_2(private val kind: Int, private val first: Any?, private val second: Any?) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            // Kind 10 expects first to be the banner's AdView. It reports with an empty placement
            // and the Unknown source, and reports nothing when there is no platform or tracker.
            10 -> com.synerix.android.basead3.BaseAd.platform?.adTracker?.onAdLoaded(
                AdNetwork.Admob.name, AdType.Banner, (first as AdView).adUnitId, "", AdContent.Unknown.name,
                androidx.constraintlayout.compose.a_2.z(adValue)
            )
        }
    }
}
