/*
 * AppLog is a second name for logging.AnalyticsHub, the same type.
 */
package tracking2

typealias AppLog = logging.AnalyticsHub
