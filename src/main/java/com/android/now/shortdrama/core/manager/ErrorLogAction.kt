/*
 * ErrorLogAction is a second name for ErrorLogEvent; both are one type.
 */
package com.android.now.shortdrama.core.manager

typealias ErrorLogAction = ErrorLogEvent
