package com.android.now.shortdrama.ui.components.play

/** The player overlay's log texts under the name the player's event handler uses. */
typealias PlayLogMessage = OverlayLogMessages

/** The speed-change log line (kind 1: the ShortPlay player's) under the event handler's name. */
typealias SpeedChangeLogMessage = LogMessageSupplier
