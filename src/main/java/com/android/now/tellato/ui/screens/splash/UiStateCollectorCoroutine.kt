/*
 * Feeds each distinct UI state into a UiStateCollector built with the splash start time and
 * progress holder. It suspends until the calling coroutine is cancelled.
 */
package com.android.now.tellato.ui.screens.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.reward.DramaListUiState

suspend fun UiStateCollectorCoroutine(
    uiStateState: State<DramaListUiState>,
    startTime: Long,
    progress: MutableState<Float>,
    uiState: DramaListUiState
) {
    snapshotFlow { uiStateState.value }
        .distinctUntilChanged()
        .collect(UiStateCollector(startTime, progress, uiState))
}
