/* AppLovin SDK internal stand-in (an ad's readers); see com/applovin/impl/AppLovinParts.kt. Each
 * answers nothing. */
package com.applovin.impl.sdk.ad

import com.applovin.impl.tl

object b_2 {
    @JvmStatic fun C(ad: tl): Any? = null
    @JvmStatic fun y(ad: tl): Any? = null
    @JvmStatic fun O(ad: tl): Any? = null
    @JvmStatic fun I(ad: tl): Any? = null
    @JvmStatic fun G(ad: tl): Any? = null
    @JvmStatic fun x(ad: tl): Any? = null
    @JvmStatic fun N(ad: tl): Any? = null
    @JvmStatic fun P(ad: tl): Any? = null
    @JvmStatic fun R(ad: tl): Any? = null
    @JvmStatic fun B(ad: tl): Any? = null
}
