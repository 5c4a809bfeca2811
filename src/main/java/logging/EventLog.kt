/*
 * EventLog names AnalyticsHub, so calls through it reach AnalyticsHub directly.
 */
package logging

typealias EventLog = AnalyticsHub
