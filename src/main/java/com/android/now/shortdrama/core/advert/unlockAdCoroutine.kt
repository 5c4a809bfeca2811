package com.android.now.shortdrama.core.advert

import com.android.now.tellato.core.advert.unlockAdCoroutine as showUnlockAd

/** Shows the unlock ad, as the tellato half's [showUnlockAd] does. */
suspend fun RewardAdManager.unlockAdCoroutine() = showUnlockAd()
