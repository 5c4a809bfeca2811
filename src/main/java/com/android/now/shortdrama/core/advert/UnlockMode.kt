/*
 * UnlockMode is tellato's AdItem, interchangeable with AdItem and RewardType.
 */
package com.android.now.shortdrama.core.advert

typealias UnlockMode = com.android.now.tellato.core.advert.AdItem
