/*
 * A second name for AnalyticsHolder, which hands out the logger and the analytics instance.
 */
package analytics

typealias AnalyticsProvider = AnalyticsHolder
