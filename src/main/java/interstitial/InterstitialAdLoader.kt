/*
 * Loads AdMob interstitials by suspending the caller until the SDK calls back; a failure resumes
 * it with an AdLoadException.
 */
package interstitial

import aderror.AdLoadException
import android.content.Context
import androidx.constraintlayout.compose.a_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.synerix.android.basead3.ad.base.AdLoaderBase
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.BaseAd
import com.synerix.android.basead3.platform.AdPlatformManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each successful load is wrapped in an InterstitialAd carrying this loader's adType and platform
 * manager and the requested unit id.
 */
class InterstitialAdLoader(
    adPlatformImpl: AdPlatformManager,
    adType: AdType,
) : AdLoaderBase(adPlatformImpl, adType) {

    /**
     * The caller stays suspended until AdMob calls one of the two callbacks below. The function
     * then returns the wrapped ad, or throws at the suspension point; it never returns null from
     * this path.
     */
    override suspend fun loadAd2(context: Context, adId: String): BaseAd? =
        suspendCancellableCoroutine { continuation ->
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context, adId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // Called by the SDK with the loaded interstitial, which the wrapper then owns
                    // for showing.
                    override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        // runCatching keeps a late or repeated callback from throwing into the
                        // SDK, since resuming an already resumed continuation raises
                        // IllegalStateException.
                        runCatching { continuation.resume(InterstitialAd(adType, adId, adPlatformImpl, ad)) }
                    }

                    // Called by the SDK when no ad could be loaded for adId.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // The exception carries adId, so a catching caller knows which unit
                        // failed; runCatching guards a second resume as above.
                        runCatching { continuation.resumeWithException(AdLoadException(a_2.A(error), adId)) }
                    }
                }
            )
        }
}
