/*
 * Bridges the ad load callback to a suspended coroutine. A loaded ad resumes the continuation with
 * the ad, and a failure resumes it with an AdLoadException carrying adUnitId.
 */
package app.rewarded

import adload.AdLoadException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class RewardedLoadCallback(
    val continuation: CancellableContinuation<RewardedAd>,
    val adUnitId: String,
    val adType: RewardedAdLoader
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        // runCatching discards any exception thrown while resuming, such as one from a
        // continuation that was already resumed.
        runCatching { continuation.resume(rewardedAd) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        runCatching {
            // The error is passed through a_2.A before it is wrapped, and a throw while resuming
            // is discarded as in onAdLoaded.
            continuation.resumeWithException(
                AdLoadException(
                    androidx.constraintlayout.compose.a_2.A(loadAdError),
                    adUnitId
                )
            )
        }
    }
}
