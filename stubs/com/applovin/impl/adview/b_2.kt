/* AppLovin SDK internal stand-in; see com/applovin/impl/AppLovinParts.kt. */
package com.applovin.impl.adview

class b_2
