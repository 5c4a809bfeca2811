package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.tellato.ui.screens.main.home.HomeDialogQueue

/**
 * The dialog queue's log lines, read when the text is built: 1 a request marked as showing, any
 * other index the result of taking the next request (null when none was waiting).
 */
class DialogQueueLogMessage(
    private val request: HomeDialogState?,
    private val queue: HomeDialogQueue,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        1 -> "dialog marked as showing: type=${request?.type}, current=${queue.currentDialog?.type}"
        else -> "next dialog: result=${request?.type}, currentShowing=${queue.currentDialog?.type}"
    }
}
