/*
 * The steps of the unlock-ad flow that the s_ad log records by name: the first ad request and its
 * result, timeout, failure and end, and the unlock check's outcomes.
 */
package com.android.now.tellato.core.advert

enum class RewardScene {
    AdRequest1,
    AdGetAd1,
    Ad1Timeout,
    Ad1Fail,
    Ad1Finish,
    UnlockRewardSuccess,
    UnlockInterSuccess,
    UnlockBothFail,
    UnlockTimeout,
    UnlockFail,
}
