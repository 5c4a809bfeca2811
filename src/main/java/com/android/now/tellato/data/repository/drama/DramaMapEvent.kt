package com.android.now.tellato.data.repository.drama

/** A map of stored records, as a log line. */
class DramaMapEvent(private val map: Map<*, *>, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "records $step: $map"
}
