/*
 * A screen's listener for the end of the full-screen ad it started; AdListenerHolder holds the one
 * that is waiting.
 */
package com.android.now.shortdrama.core.advert.listener

import com.synerix.android.basead3.ad.base.AdType

open class AdListenerBase {
    /** The ad of this unit was closed after showing at placement. */
    open fun onAdClosed(adType: AdType, adUnitId: String, placement: String) {}
}
