package com.android.now.shortdrama.ui.screens.drama

/** Log line of the record the ShortPlay player took from the watch history (kind 0). */
typealias ActivityLogMessage = PlayActivityAction
