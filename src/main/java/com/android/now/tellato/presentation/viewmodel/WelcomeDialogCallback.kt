package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.ui.screens.main.home.HomeDialogState

/**
 * Log lines about one home dialog request, picked by kind: 0 and 2 queued (star, welcome coin),
 * 3 star dialog to show, 4 marked as the dialog on screen, any other taken from the queue.
 */
class WelcomeDialogCallback(private val state: HomeDialogState, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "star dialog queued: $state"
        2 -> "welcome coin dialog queued: $state"
        3 -> "showing star dialog: $state"
        4 -> "dialog marked as showing: ${state.type}"
        else -> "next dialog: ${state.type}"
    }
}
