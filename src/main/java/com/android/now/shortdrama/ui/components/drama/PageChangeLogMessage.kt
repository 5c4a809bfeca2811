/*
 * Another name for LogMessageBuilder in this package; both names denote one type.
 */
package com.android.now.shortdrama.ui.components.drama

typealias PageChangeLogMessage = LogMessageBuilder
