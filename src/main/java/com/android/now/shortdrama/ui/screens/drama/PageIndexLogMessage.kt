package com.android.now.shortdrama.ui.screens.drama

/** Log lines about a pager position (15: the page switched to it). */
typealias PageIndexLogMessage = AdLogMessage
