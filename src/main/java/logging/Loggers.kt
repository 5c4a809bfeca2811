package logging

/** The logger under the name Loggers.main. */
object Loggers {
    val main get() = AnalyticsHub
}
