package logging

/** The logger under its lower-case name. */
val logger get() = AnalyticsHub
