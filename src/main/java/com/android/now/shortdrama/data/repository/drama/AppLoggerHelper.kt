/*
 * AppLoggerHelper is another name for AnalyticsHub, the hub AdLogListener logs through.
 */
package com.android.now.shortdrama.data.repository.drama

typealias AppLoggerHelper = logging.AnalyticsHub
