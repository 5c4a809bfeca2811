/*
 * Names logsink.LogSink Logger, the same type that AppLogger here names.
 */
package com.android.now.tellato.utils

typealias Logger = logsink.LogSink
