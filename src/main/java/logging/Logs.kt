/*
 * Logs is AnalyticsHub by another name, with no behaviour of its own.
 */
package logging

typealias Logs = AnalyticsHub
