/*
 * Logger here means AnalyticsHub; it adds no methods and no state.
 */
package logging

typealias Logger = AnalyticsHub
