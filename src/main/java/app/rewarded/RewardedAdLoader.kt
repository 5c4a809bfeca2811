package app.rewarded

import android.content.Context
import com.synerix.android.basead3.ad.base.ChipColors
import com.synerix.android.basead3.ad.base.StarShowCoroutine
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdLoader(
    adPlatformImpl: AdPlatformManager,
    adType: StarShowCoroutine
) : ChipColors(adPlatformImpl, adType) {

    /**
     * Suspends until the callback resumes cont; a failure is thrown as AdLoadException carrying
     * adUnitId. No cancellation handler is registered on cont. The loaded ad is wrapped.
     */
    override suspend fun loadAd2(context: Context, adUnitId: String): RewardedAdWrapper {
        return RewardedAdWrapper(adType, adUnitId, adPlatformImpl, suspendCancellableCoroutine { cont ->
            RewardedAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                RewardedLoadCallback(
                    cont,
                    adUnitId,
                    this
                )
            )
        })
    }
}
