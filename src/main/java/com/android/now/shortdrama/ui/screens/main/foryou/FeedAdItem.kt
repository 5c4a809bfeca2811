/*
 * Wraps one AdData as a feed entry whose type is always FEED_AD; equality and hash combine the ad
 * and that type, so wrappers of equal ads compare equal.
 */
package com.android.now.shortdrama.ui.screens.main.foryou

import db.AdData

class FeedAdItem(
    val ad: AdData
) : FeedItem() {
    val adType: AdType = AdType.FEED_AD

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedAdItem) return false
        if (ad != other.ad) return false
        return adType == other.adType
    }

    override fun hashCode(): Int = adType.hashCode() + ad.hashCode() * 31

    override fun toString(): String = "AdItem(ad=$ad, adType=$adType)"
}
