package vf

import analytics.AnalyticsHolder

/** The analytics holder under its obfuscated name. */
object a_2 {
    @JvmStatic
    fun a() = AnalyticsHolder
}
