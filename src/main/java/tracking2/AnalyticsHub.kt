/*
 * Makes logging.AnalyticsHub reachable as AnalyticsHub in the tracking2 package.
 */
package tracking2

typealias AnalyticsHub = logging.AnalyticsHub
