package com.android.now.shortdrama.presentation.viewmodel

/** The inputs of the check-in day list, as a log line. */
class ListShowEvent(private val registeredDay: Int, private val daySettings: List<Int>?, private val nextDay: Int, private val lastUpdated: Long) : () -> Any? {
    override fun invoke(): Any? = "check-in items: day=$registeredDay, next=$nextDay, last=$lastUpdated, coins=$daySettings"
}
