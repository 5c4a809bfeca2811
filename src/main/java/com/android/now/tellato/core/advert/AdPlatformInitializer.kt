package com.android.now.tellato.core.advert

internal suspend fun RewardAdManager2.initializeAdPlatform() {

    val platform = com.synerix.android.basead3.BaseAd.platform

    // The platform is optional; without it no pending reward is consumed.
    platform?.collectAdFlow {
        // Runs once per emitted item. Only the first run while an unlock is pending claims it.
        consumePendingReward()
    }
}
