/*
 * Logging refers to AnalyticsHub; code using either name calls the same object.
 */
package logging

typealias Logging = AnalyticsHub
