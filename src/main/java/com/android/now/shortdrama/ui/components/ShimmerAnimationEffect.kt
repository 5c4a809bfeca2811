/*
 * Runs a fixed timeline: 800 ms after the call it starts the shimmer, and shimmerDuration ms later
 * it hides it.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ShimmerAnimationEffect(
    shimmerDuration: Int,
    startAnimation: MutableState<Boolean>,
    showShimmer: MutableState<Boolean>
) {
    delay(800L) // 等待800ms后开始动画
    startAnimation.value = true
    // Example: a shimmerDuration of 1200 hides the shimmer 2000 ms after the call.
    delay(shimmerDuration.toLong())
    showShimmer.value = false
}
