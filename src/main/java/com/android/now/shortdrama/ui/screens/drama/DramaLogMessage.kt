package com.android.now.shortdrama.ui.screens.drama

/** The player's log texts by code, under the name the Kotlin callers use. */
typealias DramaLogMessage = PlayLogMessage
