/*
 * Gives logsink.LogSink the name Logger in package logger; same type.
 */
package logger

typealias Logger = logsink.LogSink
