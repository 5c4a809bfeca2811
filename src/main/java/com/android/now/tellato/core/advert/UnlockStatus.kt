package com.android.now.tellato.core.advert

/** The state of RewardAdManager2's unlock: idle, loading an ad, an ad ready or shown, or failed. */
enum class UnlockStatus {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED,
}
