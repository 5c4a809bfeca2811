package com.android.now.tellato.data

/** A number of a data step (an index, a count), as a log line. */
class IndexedLogEvent(private val value: Int, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "step $step: $value"
}
