/*
 * The success half of a native ad request: wraps the loaded ad and resumes the suspended loader
 * with it.
 */
package nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.synerix.android.basead3.ad.base.LoadedAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NativeAdLoadedListener(
    private val continuation: CancellableContinuation<LoadedAd?>,
    private val loader: NativeAdLoader,
    private val adUnitId: String,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Failures while resuming (e.g. already resumed) are ignored
        runCatching {
            continuation.resume(NativeAdWrapper(loader.adType, adUnitId, nativeAd, loader.trackingListener))
        }
    }
}
