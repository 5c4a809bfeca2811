package com.android.now.shortdrama.ui.screens.drama

/** The feed player's play-state and completion log lines (kinds 18 and 19). */
typealias ProgressCallback = AdLogMessage
