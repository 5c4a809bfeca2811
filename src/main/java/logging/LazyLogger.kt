/*
 * LazyLogger names the LogSink interface, whose messages come from supplier lambdas.
 */
package logging

typealias LazyLogger = logsink.LogSink
