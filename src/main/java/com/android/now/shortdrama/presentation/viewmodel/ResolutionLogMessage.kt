package com.android.now.shortdrama.presentation.viewmodel

/** The resolution log lines under the name the player's event handler uses. */
typealias ResolutionLogMessage = ResolutionLogLambda

/** The speed log line under the name the player's event handler uses. */
typealias SpeedLogMessage = com.android.now.tellato.presentation.viewmodel.SpeedChangedCallback
