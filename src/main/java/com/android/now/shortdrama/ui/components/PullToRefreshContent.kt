/*
 * Builds the pull-to-refresh box content: a ProgressFooter drawn with the full indicator offset
 * and the current pull fraction, then caller content that receives the fraction and an offset
 * scaled by it. For example, a fraction of 0.5 with an offset of 80 gives 40.dp.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

fun PullToRefreshContent(
    indicatorOffset: Float,
    pullToRefreshState: PullToRefreshState,
    showIndicator: Boolean,
    content: @Composable BoxScope.(Float, Dp) -> Unit
): @Composable BoxScope.() -> Unit = {
    val distanceFraction = pullToRefreshState.distanceFraction
    ProgressFooter(Dp(indicatorOffset), distanceFraction, showIndicator)
    content(
        pullToRefreshState.distanceFraction,
        Dp(pullToRefreshState.distanceFraction * indicatorOffset)
    )
}
