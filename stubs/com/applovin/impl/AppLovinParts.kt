/* Stand-ins for obfuscated internals of the AppLovin SDK (no registry serves it): the ad (tl) and the
 * ad-view helper (tr) that only unreached kinds of com/android/now/tellato/utils/SwitchDispatcher
 * hand on; also adview/b_2.kt, sdk/ad/b_2.kt, sdk/nativeAd/AppLovinNativeAdImpl.kt. They do nothing. */
package com.applovin.impl

class tl

object tr {
    @JvmStatic
    fun d(view: com.applovin.impl.adview.b_2) {}
}
