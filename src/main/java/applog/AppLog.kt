/*
 * Second applog name for logging.AnalyticsHub; interchangeable with AnalyticsHub here.
 */
package applog

typealias AppLog = logging.AnalyticsHub
