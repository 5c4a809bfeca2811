/*
 * AppLogger is the same type as AnalyticsHub, under another name.
 */
package logging

typealias AppLogger = AnalyticsHub
