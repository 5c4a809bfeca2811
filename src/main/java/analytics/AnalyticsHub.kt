/*
 * Lets analytics code reach logging.AnalyticsHub without importing the logging package.
 */
package analytics

typealias AnalyticsHub = logging.AnalyticsHub
