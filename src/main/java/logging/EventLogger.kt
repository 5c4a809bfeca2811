/*
 * EventLogger is AnalyticsHub under another name; it adds no type of its own.
 */
package logging

typealias EventLogger = AnalyticsHub
