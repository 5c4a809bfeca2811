/*
 * Loads one native ad by suspending the caller until the ad SDK calls back. Two listeners share
 * the continuation. NativeAdLoadedListener gets the loaded ad, while NativeAdLoadListener resumes
 * with an exception on failure and forwards interaction events to tracking.
 */
package nativeads

import android.content.Context
import com.synerix.android.basead3.ad.base.AdLoaderBase
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.LoadedAd
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class NativeAdLoader(
    adPlatformImpl: AdPlatformManager,
    adType: AdType,
    internal val trackingListener: AdTrackingListener?,
) : AdLoaderBase(adPlatformImpl, adType) {
    /**
     * Builds the loader with the application context rather than the given one. It sends a plain
     * request with no extra settings. No cancellation handler is registered, so cancelling the
     * coroutine leaves the SDK request running.
     */
    override suspend fun loadAd2(context: Context, adUnitId: String): LoadedAd? {
        return suspendCancellableCoroutine { continuation ->
            AdLoader.Builder(context.applicationContext, adUnitId)
                .forNativeAd(
                    NativeAdLoadedListener(
                        continuation,
                        this,
                        adUnitId
                    )
                )
                .withAdListener(
                    NativeAdLoadListener(
                        continuation,
                        adUnitId,
                        trackingListener
                    )
                )
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

}
