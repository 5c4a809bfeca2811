/*
 * ErrorReporter is app.settings.CrashReporter, the same type as reporting.CrashReporter.
 */
package reporting

typealias ErrorReporter = app.settings.CrashReporter
