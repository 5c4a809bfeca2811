package com.android.now.tellato.core.advert

/** The reward flow's callbacks. */
object RewardManager {
    /** Told how one rewarded-ad request goes: loading, its result, a claimed reward, the close. */
    interface RewardCallback {
        fun onLoading()
        fun onFailed()
        fun onResult(success: Boolean)
        fun onClaimed()
        fun onClosed()
    }
}
