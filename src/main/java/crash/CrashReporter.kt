/*
 * Makes app.settings.CrashReporter reachable in package crash under the same name.
 */
package crash

typealias CrashReporter = app.settings.CrashReporter
