/*
 * Names logsink.LogSink AppLogger; Logger in this package is the same type.
 */
package com.android.now.tellato.utils

typealias AppLogger = logsink.LogSink
