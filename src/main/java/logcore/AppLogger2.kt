/*
 * Gives logging.AnalyticsHub the name AppLogger2 in package logcore; one object.
 */
package logcore

typealias AppLogger2 = logging.AnalyticsHub
