package logging

/** The logger under the name Logs.logger. */
typealias Logs = AnalyticsHub
