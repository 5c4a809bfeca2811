/*
 * Re-exports tellato's RewardAdManager, the receiver of the adState and load extensions.
 */
package com.android.now.shortdrama.core.advert

typealias RewardAdManager = com.android.now.tellato.core.advert.RewardAdManager
