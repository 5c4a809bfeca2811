/*
 * app.settings.CrashReporter, reachable under the same name in package reporting.
 */
package reporting

typealias CrashReporter = app.settings.CrashReporter
