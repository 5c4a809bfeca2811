package com.android.now.tellato.data.local.preferences

/** Two stored texts (dates) being compared, as a log line. */
class PrefsLogAction2(private val first: String?, private val second: String?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "prefs $step: $first, $second"
}
