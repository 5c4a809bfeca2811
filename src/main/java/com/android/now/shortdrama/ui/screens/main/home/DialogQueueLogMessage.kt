/*
 * Exposes the home dialog queue's log message type from the tellato package under this package.
 */
package com.android.now.shortdrama.ui.screens.main.home

typealias DialogQueueLogMessage = com.android.now.tellato.ui.screens.main.home.DialogQueueLogMessage
