package com.android.now.tellato.data.repository

/** A text of a data step (a key, a date), as a log line. */
class RepositoryTextEvent(private val text: String?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "data $step: $text"
}
