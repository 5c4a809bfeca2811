/*
 * Builds fresh UMP request parameters on each call, with the under-age-of-consent tag always
 * false.
 */
package com.synerix.android.basead3.ump

import com.google.android.ump.ConsentRequestParameters

/**
 * 构造 UMP 同意请求参数，未成年标记为 false。
 */
object ConsentParamsLambda : () -> ConsentRequestParameters {
    override fun invoke(): ConsentRequestParameters {
        return ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false).build()
    }
}
