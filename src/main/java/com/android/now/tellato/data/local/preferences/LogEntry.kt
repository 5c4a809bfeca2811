package com.android.now.tellato.data.local.preferences

/** A log line built only when it is written: kind 6 is "event: detail", the others "[source] message". */
class LogEntry(private val source: String, private val message: String, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 6) "$source: $message" else "[$source] $message"
}
