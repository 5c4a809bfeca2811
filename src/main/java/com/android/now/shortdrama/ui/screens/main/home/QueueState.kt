package com.android.now.shortdrama.ui.screens.main.home

/**
 * Snapshot of the home dialog queue. A null currentShowingDialog means no dialog is on screen, and
 * queueSize counts only the requests still waiting.
 */
data class QueueState(
    val hasPendingDialogs: Boolean,
    val currentShowingDialog: HomeDialogState?,
    val queueSize: Int
) {
    /** The queue log's names: whether requests wait, and the type of the dialog on screen. */
    val hasPending: Boolean get() = hasPendingDialogs
    val showing: HomeDialogType? get() = currentShowingDialog?.type
}
