package com.android.now.tellato.presentation.viewmodel

/** showHomeDialog's work: queues the star dialog when it may show. */
typealias ShowHomeDialogCoroutine = com.android.now.shortdrama.presentation.viewmodel.ShowStarDialogLambda
