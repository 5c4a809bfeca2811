/*
 * Turns ad lifecycle callbacks into analytics events: each handler builds a Bundle with the ad
 * platform, type and unit id, plus placement and source when given, adds fields for that event,
 * and sends it through AdAnalytics.trackAdEvent under a fixed event name. Every handler returns
 * early when analytics is null, so nothing is sent without it. Load callbacks go through
 * buildBundle, which leaves placement out, while display-time callbacks pass placement to
 * createBundle directly. Foreground and completion signals record nothing.
 */
package app.analytics

import ads.listener.AdEventListener
import android.os.Bundle
import com.android.now.tellato.core.advert.AdAnalytics
import com.synerix.android.basead3.ad.base.AdType
import ads.model.AdEarnedReward
import ads.model.AdValue
import ads.error.AdErrorInfo
import ads.error.AdLoadException

class AdEventTracker(
    val analytics: AdAnalytics?
) : AdEventListener {

    override fun onAdBatchEnd() {}

    override fun onAdCompleted() {}

    override fun onAdRequested(
        adType: AdType,
        platform: String,
        adUnitId: String
    ) {
        // The instance acts only as a switch: the event call below goes through AdAnalytics
        // itself, not through this reference.
        analytics ?: return
        AdAnalytics.trackAdEvent(
            buildBundle(platform, adType.name, adUnitId),
            "ad_load_c"
        )
    }

    override fun onAdLoadResult(
        platform: String,
        adType: AdType,
        adUnitId: String,
        adSource: String,
        adValue: AdValue?,
        time: Long,
        cache: Boolean
    ) {
        analytics ?: return
        val bundle = buildBundle(platform, adType.name, adUnitId, adSource)
        // Value fields are added only when the load reports an AdValue; a null leaves value,
        // currency and precisionType out of the event.
        adValue?.let {
            bundle.putFloat("value", it.value.toFloat())
            bundle.putString("currency", it.currency)
            bundle.putString("precisionType", it.precisionType)
        }
        // Time and the cache flag are stored as strings, e.g. time 350 becomes "350" and cache
        // true becomes "true" under is_retry.
        bundle.putString("time", time.toString())
        bundle.putString("is_retry", cache.toString())
        AdAnalytics.trackAdEvent( bundle,
            "ad_load_success_c"
        )
    }

    override fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        cause: AdLoadException
    ) {
        analytics ?: return
        val bundle = buildBundle(platform, adType.name, adUnitId)
        // The code is read from the exception's error() result and sent as text.
        bundle.putString("errorCode", cause.error().code.toString())
        AdAnalytics.trackAdEvent( bundle,
            "ad_load_fail_c"
        )
    }

    override fun onAdShown(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String
    ) {
        analytics ?: return
        AdAnalytics.trackAdEvent(
            createBundle(platform, adType.name, adUnitId, placement, adSource),
            "ad_impression_c"
        )
    }

    override fun onAdShowFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        cause: AdErrorInfo
    ) {
        analytics ?: return
        val bundle = createBundle(platform, adType.name, adUnitId, placement, adSource)
        // Impression failures reuse the impression fields and add the error code as a string.
        bundle.putString("errorCode", cause.error().code.toString())
        AdAnalytics.trackAdEvent(bundle,
            "ad_impression_fail_c"
        )

    }

    override fun onAdRewarded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adEarnedReward: AdEarnedReward
    ) {
        analytics ?: return
        // Only the ad identity fields are sent; the adEarnedReward argument is not added to the
        // bundle.
        AdAnalytics.trackAdEvent(
            createBundle(platform, adType.name, adUnitId, placement, adSource),
            "ad_earned_reward"
        )
    }

    override fun onAdClicked(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String
    ) {
        analytics ?: return
        AdAnalytics.trackAdEvent(
            createBundle(platform, adType.name, adUnitId, placement, adSource),
            "ad_click_c"
        )
    }

    override fun onAdClosed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String
    ) {
        analytics ?: return
        AdAnalytics.trackAdEvent(
            createBundle(platform, adType.name, adUnitId, placement, adSource),
            "ad_show_c"
        )
    }

    override fun onAdProgress(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        time: Long
    ) {
        analytics ?: return
        val bundle = createBundle(platform, adType.name, adUnitId, placement, adSource)
        bundle.putString("time", time.toString())
        AdAnalytics.trackAdEvent(bundle,
            "ad_close_c"
        )
    }

    override fun onAdLoaded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adValue: AdValue?
    ) {
        analytics ?: return
        // A paid event without a value sends nothing; otherwise all three value fields are added.
        adValue ?: return
        val bundle = createBundle(platform, adType.name, adUnitId, placement, adSource)
        bundle.putFloat("value", adValue.value.toFloat())
        bundle.putString("currency", adValue.currency)
        bundle.putString("precisionType", adValue.precisionType)
        AdAnalytics.trackAdEvent(bundle, "ad_value")
    }

    override fun onAdTimeout(
        time: Long,
        platform: String
    ) {
        analytics ?: return
        // SDK init has no ad identity, so the bundle is built by hand with platform and time, and
        // device parameters are added explicitly.
        val bundle = Bundle().apply {
            putString("ad_platform", platform)
            putString("time", time.toString())
        }
        AdAnalytics.addDeviceParams(bundle)
        AdAnalytics.trackAdEvent(bundle, "ad_sdk_init")
    }

    // 构建包含 adType、unitId、adSource（可选）的 bundle，并添加设备参数
    private fun buildBundle(platform: String, adType: String, adUnitId: String, adSource: String? = null): Bundle {
        // An empty placement makes createBundle omit the placement key.
        return createBundle(platform, adType, adUnitId, "", adSource)
    }

    /**
     * Builds the shared event bundle. An empty placement and a null or empty adSource are left out
     * rather than stored as blanks; e.g. placement "" with adSource "src" yields ad_platform,
     * ad_type, unit_id and ad_source only.
     */
    fun createBundle(
        platform: String,
        adType: String,
        adUnitId: String,
        placement: String,
        adSource: String?
    ): Bundle {
        return Bundle().apply {
            putString("ad_platform", platform)
            putString("ad_type", adType)
            putString("unit_id", adUnitId)
            if (placement.isNotEmpty()) {
                putString("placement", placement)
            }
            if (!adSource.isNullOrEmpty()) {
                putString("ad_source", adSource)
            }
            // Handlers already return when analytics is null, so this check matters only for
            // direct callers of this public method.
            if (analytics != null) {
                AdAnalytics.addDeviceParams(this)
            }
        }
    }
}
