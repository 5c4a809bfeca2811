package com.android.now.tellato.presentation.viewmodel

/** A comparison of the last check-in date with today, as a log line. */
class DateCheckAction(private val last: String?, private val today: String, private val same: Boolean, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "date check $step: last=$last, today=$today, same=$same"
}
