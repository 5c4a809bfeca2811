/*
 * logging.AnalyticsHub under the applog package; same type, not a wrapper.
 */
package applog

typealias AnalyticsHub = logging.AnalyticsHub
