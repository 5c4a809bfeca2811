/*
 * LogManager is AnalyticsHub itself, reachable under this name in package logging.
 */
package logging

typealias LogManager = AnalyticsHub
