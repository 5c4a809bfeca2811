package com.android.now.tellato.ui.screens.splash

import analytics.AnalyticsHub
import androidx.compose.runtime.MutableState
import app.reward.DramaListUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Watches the promotion list while the splash bar runs: once the list has left [uiState], the
 * state it had when the bar started, and has loaded or failed, the bar completes at once.
 */
class UiStateCollector(
    private val startTime: Long,
    private val progress: MutableState<Float>,
    private val uiState: DramaListUiState,
) : FlowCollector<DramaListUiState> {
    override suspend fun emit(value: DramaListUiState) {
        if (value == uiState || value.isInitLoading || (value.items.isEmpty() && value.error == null)) return
        AnalyticsHub.logger.tag("s_Splash")
        AnalyticsHub.logger.log { "promotion list ready after ${System.currentTimeMillis() - startTime} ms, ${value.items.size} items" }
        progress.value = 1f
    }
}
