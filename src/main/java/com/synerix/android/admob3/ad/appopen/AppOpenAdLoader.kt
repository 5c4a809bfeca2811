/*
 * Loads AdMob app-open ads in portrait orientation by suspending the caller until the SDK calls
 * back, and sets the cache duration for this ad type.
 */
package com.synerix.android.admob3.ad.appopen

import android.content.Context
import com.synerix.android.basead3.ad.base.AdLoaderBase
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.BaseAd
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine

class AppOpenAdLoader(
    adPlatformImpl: AdPlatformManager,
    adType: AdType,
) : AdLoaderBase(adPlatformImpl, adType) {
    // 4 小时过期
    val cacheDuration: Long = 4 * 3600 * 1000L

    override suspend fun loadAd2(context: Context, adUnitId: String): BaseAd? {
        // The request is a default AdRequest; the outcome reaches this coroutine only through
        // AppOpenLoadCallback, which resumes it with an exception on failure.
        return suspendCancellableCoroutine { continuation ->
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                AppOpenLoadCallback(
                    continuation = continuation,
                    loader = this,
                    adUnitId = adUnitId,
                )
            )
            continuation.invokeOnCancellation {

            }
        }
    }
}
