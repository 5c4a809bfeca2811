package com.android.now.tellato.ui.screens.main.home

import java.util.PriorityQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AnalyticsHub

/**
 * The home screen's dialog requests: those waiting in priority order, the one on screen, and the
 * state published after each change, which the home fragment collects to show the next one.
 */
class HomeDialogQueue {
    val queue = PriorityQueue<HomeDialogState>()
    var currentDialog: HomeDialogState? = null
    val mutableQueueState = MutableStateFlow(QueueState(false, null, 0))
    val queueState: StateFlow<QueueState> = mutableQueueState.asStateFlow()

    /** Queues a request; the published state always reports it as pending. */
    fun enqueue(request: HomeDialogState) {
        queue.offer(request)
        mutableQueueState.value = QueueState(queue.isNotEmpty(), currentDialog, queue.size)
        AnalyticsHub.tag("s_HomeDialog")
        AnalyticsHub.debug { "dialog queued: $request, queueSize=${queue.size}" }
    }

    fun add(request: HomeDialogState) = enqueue(request)
}
