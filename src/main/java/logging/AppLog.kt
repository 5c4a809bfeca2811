/*
 * Makes AppLog another name for AnalyticsHub; both refer to one type.
 */
package logging

typealias AppLog = AnalyticsHub
