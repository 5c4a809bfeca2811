/*
 * Adapts the SDK's app-open load callback to a suspended coroutine, turning a load failure into an
 * AdLoadException for the waiting caller.
 */
package com.synerix.android.admob3.ad.appopen

import androidx.constraintlayout.compose.a_2
import com.synerix.android.basead3.ad.base.BaseAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import errors.AdLoadException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AppOpenLoadCallback(
    val continuation: CancellableContinuation<BaseAd?>,
    val loader: AppOpenAdLoader,
    val adUnitId: String,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        // runCatching discards any exception from resuming, such as the one thrown when the
        // continuation was already resumed.
        runCatching {
            continuation.resumeWithException(
                AdLoadException(
                    adError = a_2.A(error),
                    adUnitId = adUnitId,
                )
            )
        }
    }

    // The loaded ad is wrapped with its load time and the loader's cache duration.
    override fun onAdLoaded(ad: AppOpenAd) {
        runCatching {
            continuation.resume(
                AdmobAppOpenAd(loader.adType, adUnitId, loader.adPlatformImpl, ad, System.currentTimeMillis(), loader.cacheDuration)
            )
        }
    }
}
