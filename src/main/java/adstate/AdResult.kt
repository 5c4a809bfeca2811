/*
 * The load state of one ad unit, as AdManager publishes it: idle or loading, a loaded ad, or the
 * error that ended the last load.
 */
package adstate

import com.synerix.android.basead3.ad.base.BaseAd

sealed interface AdResult

enum class AdIdleState : AdResult {
    Idle,
    Loading,
}

/** Holds the loaded ad. */
data class AdFailedResult(val ad: BaseAd) : AdResult

data class AdErrorState(val error: Throwable) : AdResult
