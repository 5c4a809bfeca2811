package com.android.now.tellato.ui.screens.splash

/** The splash bar's closing log line: how long it ran and whether it ran its whole time. */
class SplashTimingEvent(private val duration: Long, private val completed: Boolean) : () -> Any {
    override fun invoke(): Any = "progress finished in $duration ms, full time: $completed"
}
