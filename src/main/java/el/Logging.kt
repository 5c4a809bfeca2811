/*
 * Gives logging.AnalyticsHub the name Logging in package el; same object.
 */
package el

typealias Logging = logging.AnalyticsHub
