/*
 * Gives logging.AnalyticsHub the name Logger in package log; one object.
 */
package log

typealias Logger = logging.AnalyticsHub
