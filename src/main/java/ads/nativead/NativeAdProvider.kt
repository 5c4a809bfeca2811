/*
 * A loaded native ad that a screen shows by populating its own layout with it. It stays valid for
 * an hour and until it is populated; populating inflates the layout into the container, binds the
 * ad to the headline, body and call-to-action views when the layout's root is a NativeAdView, and
 * records the placement for the ad's events.
 */
package ads.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.synerix.android.basead3.R
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.BaseAd

abstract class NativeAdProvider(adType: AdType, adUnitId: String) : BaseAd(adType, adUnitId) {

    abstract val nativeAd: NativeAd

    val adId: String get() = adUnitId

    var placement: String = ""

    var isShown = false

    private val loadedAtMillis = System.currentTimeMillis()

    override fun isValid(): Boolean = !isShown && System.currentTimeMillis() - loadedAtMillis < 3600 * 1000L

    override fun canShow(scene: String): Boolean = isValid()

    /** A native ad has no screen of its own; it shows through populate. */
    override fun showAd(scene: String): Boolean = false

    fun populate(container: ViewGroup, layoutRes: Int, placement: String): Boolean {
        val view = runCatching {
            LayoutInflater.from(container.context).inflate(layoutRes, container, false)
        }.getOrNull() ?: return false
        this.placement = placement
        container.removeAllViews()
        container.addView(view)
        (view as? NativeAdView)?.let { adView ->
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.setNativeAd(nativeAd)
        }
        isShown = true
        return true
    }

    companion object {
        fun populateNativeAd(ad: NativeAdProvider, container: ViewGroup, layoutRes: Int, placement: String): Boolean =
            ad.populate(container, layoutRes, placement)
    }
}
