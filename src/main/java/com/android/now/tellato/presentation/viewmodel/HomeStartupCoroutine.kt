package com.android.now.tellato.presentation.viewmodel

/** Queues the welcome coin dialog while today's has not been shown. */
typealias HomeStartupCoroutine = com.android.now.shortdrama.presentation.viewmodel.PreferenceCollectLambda
