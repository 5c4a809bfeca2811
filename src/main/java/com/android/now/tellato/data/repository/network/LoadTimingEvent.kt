package com.android.now.tellato.data.repository.network

/** Log lines about a load's time; kind 5 is the splash's preload time. */
class LoadTimingEvent(private val duration: Long, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> "preload time: $duration ms"
        else -> "load time: $duration ms"
    }
}
