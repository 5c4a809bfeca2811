/*
 * String extensions that send debug, warn and error lines to AnalyticsHub, with the string as the
 * tag.
 */
package com.android.now.shortdrama.data.repository.network

import logging.AnalyticsHub

// Log lines under the receiver as tag.

internal fun String.d(message: String) = AnalyticsHub.tag(this).debug { message }

internal fun String.w(message: String) = AnalyticsHub.tag(this).warn { message }

internal fun String.e(message: String) = AnalyticsHub.tag(this).error { message }

/**
 * Attaches the throwable to the error line.
 */
internal fun String.e(e: Throwable?, message: String) = AnalyticsHub.tag(this).error(e) { message }
