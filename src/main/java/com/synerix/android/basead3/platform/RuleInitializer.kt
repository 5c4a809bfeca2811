/*
 * Supplies a new AdUtils instance on every call, holding no state.
 */
package com.synerix.android.basead3.platform

import com.android.now.tellato.core.advert.AdUtils

class RuleInitializer : () -> AdUtils {
    override fun invoke(): AdUtils {
        return AdUtils()
    }
}
