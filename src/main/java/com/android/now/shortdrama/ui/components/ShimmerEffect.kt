package com.android.now.shortdrama.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The ad button's shimmer: ShimmerAnimationEffect starts the sweep 800 ms after
 * it enters composition and hides it once one sweep ends; ShimmerPlaceholder draws the sweep.
 */
@Composable
fun ShimmerEffect(modifier: Modifier, color: Color = Color.White, durationMillis: Int = 500) {
    val startAnimation = remember { mutableStateOf(false) }
    val showShimmer = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { ShimmerAnimationEffect(durationMillis, startAnimation, showShimmer) }
    if (startAnimation.value && showShimmer.value) ShimmerPlaceholder(modifier, color, durationMillis)
}
