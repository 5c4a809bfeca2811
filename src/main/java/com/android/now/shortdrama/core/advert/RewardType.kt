/*
 * RewardType is tellato's AdItem, interchangeable with AdItem and UnlockMode.
 */
package com.android.now.shortdrama.core.advert

typealias RewardType = com.android.now.tellato.core.advert.AdItem
