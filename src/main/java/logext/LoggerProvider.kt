package logext

import logging.AnalyticsHub

/** Hands out the app's logger. */
object LoggerProvider {
    fun get() = AnalyticsHub

    fun logger() = AnalyticsHub
}
