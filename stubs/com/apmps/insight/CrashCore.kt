/* Stand-in for the APM insight crash SDK's global state (its context, crash types and log level), as the grab-bag `MultiTypeHolder`'s crash-bus kind reads them; the SDK is off, so no context is ever set. */
package com.apmps.insight

import android.content.Context

object CrashCore {
    @JvmField
    var context: Context? = null
}

enum class CrashType { JAVA, LAUNCH, NATIVE, ANR, DART, CUSTOM_JAVA, BLOCK, ENSURE }

object InsightTags {
    @JvmField
    var level = 0
}
