/*
 * Plays the star animation once, then hides the start view and, after a short pause, loops the
 * arrow animation.
 */
package com.android.now.tellato.ui.star

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import kotlinx.coroutines.delay

suspend fun lottieAnimationSequence(
    starAnimatable: LottieAnimatable,
    arrowAnimatable: LottieAnimatable,
    starComposition: LottieCompositionResult,
    showStartAnimView: MutableState<Boolean>,
    arrowComposition: LottieCompositionResult,
) {
    delay(100)

    // Lottie动画
    starAnimatable.animate(
        composition = starComposition.value,
        iterations = 1,
    )
    println("Lottie动画完成")
    // Cleared only after the single star run has finished, since animate suspends until then.
    showStartAnimView.value = false
    delay(200)
    // IterateForever means this call suspends until its coroutine is cancelled, so code after it
    // would not run.
    arrowAnimatable.animate(
        composition = arrowComposition.value,
        iterations = LottieConstants.IterateForever,
    )
}
