/*
 * The ad units the platform manages: the rewarded unlock ad and its interstitial fallback, under
 * the unit ids that RewardAdManager loads them by.
 */
package com.android.now.tellato.core.advert

import com.synerix.android.basead3.ad.base.AdEntityInfo
import com.synerix.android.basead3.ad.base.AdType

val UNLOCK_AD = AdEntityInfo("ca-app-pub-0000000000000000/0000000001", AdType.Reward, passthrough = false)

val GOLD_AD = AdEntityInfo("ca-app-pub-0000000000000000/0000000002", AdType.Interstitial, passthrough = false)
