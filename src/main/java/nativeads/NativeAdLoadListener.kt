/*
 * Receives load and interaction callbacks for one native ad request. A load failure resumes the
 * suspended loader with an AdLoadException, and every interaction event goes to the optional
 * tracking listener. onAdLoaded does nothing, because the loader registers NativeAdLoadedListener
 * with the same continuation for the success path.
 */
package nativeads

import androidx.constraintlayout.compose.a_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.synerix.android.basead3.ad.base.LoadedAd
import exceptions.AdLoadException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class NativeAdLoadListener(
    private val continuation: CancellableContinuation<LoadedAd?>,
    private val adUnitId: String,
    private val trackingListener: AdTrackingListener?
) : AdListener() {

    override fun onAdLoaded() {

    }

    /**
     * The tracker is told first, so the failure is still tracked if resuming throws.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        trackingListener?.onAdFailedToLoad(error)
        // Failures while resuming (e.g. already resumed) are ignored
        runCatching {
            continuation.resumeWithException(AdLoadException(a_2.A(error), adUnitId))
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        trackingListener?.onAdOpened()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        trackingListener?.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        trackingListener?.onAdClosed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        trackingListener?.onAdImpression()
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        trackingListener?.onAdSwipeGestureClicked()
    }

}
