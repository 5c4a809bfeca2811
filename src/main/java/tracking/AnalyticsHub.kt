/*
 * Makes logging.AnalyticsHub reachable as AnalyticsHub in the tracking package.
 */
package tracking

typealias AnalyticsHub = logging.AnalyticsHub
