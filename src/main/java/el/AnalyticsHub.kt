/*
 * Makes logging.AnalyticsHub reachable in package el under the same name.
 */
package el

typealias AnalyticsHub = logging.AnalyticsHub
