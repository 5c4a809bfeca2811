/* AppLovin SDK stand-in (its native ad); see com/applovin/impl/AppLovinParts.kt. */
package com.applovin.impl.sdk.nativeAd

import com.applovin.impl.tl

class AppLovinNativeAdImpl {
    companion object {
        @JvmStatic fun x(ad: tl): Any? = null
    }
}
