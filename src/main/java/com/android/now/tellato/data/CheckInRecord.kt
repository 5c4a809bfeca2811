package com.android.now.tellato.data

/** A check-in day and its time, as a log line. */
class CheckInRecord(private val day: Int, private val time: Long, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "check-in record $step: day=$day, time=$time"
}
