/*
 * Supplies a new AdAnalytics instance on every call; the class holds no state.
 */
package com.synerix.android.basead3.platform

import com.android.now.tellato.core.advert.AdAnalytics

class SecondaryRuleInitializer: () -> AdAnalytics {
    override fun invoke(): AdAnalytics {
        return AdAnalytics
    }
}
