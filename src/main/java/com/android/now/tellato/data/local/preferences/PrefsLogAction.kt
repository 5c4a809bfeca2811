package com.android.now.tellato.data.local.preferences

/** Two numbers of a coin or progress step, as a log line. */
class PrefsLogAction(private val first: Int, private val second: Int, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "prefs $step: $first, $second"
}
