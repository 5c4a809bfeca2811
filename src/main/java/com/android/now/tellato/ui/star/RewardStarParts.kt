package com.android.now.tellato.ui.star

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CoroutineScope

/** The rating panel's parts that RewardsItemLambda names. */

/** The dismiss button's icon. */
val iconButtonContent: @Composable () -> Unit = { Text("✕", color = Color.White) }

/** One of the five stars; [filled] up to the rating. */
@Composable
fun StarItem(modifier: Modifier, filled: Boolean, onClick: () -> Unit) {
    Text(if (filled) "★" else "☆", color = Color(0xFFFFC107), fontSize = 28.sp,
        modifier = modifier.clickable(onClick = onClick).padding(4.dp))
}

/** The progress of an animation (code 0: the star, 1: the arrow) for LottieAnimation. */
class LottieStateLambda(private val animatable: LottieAnimatable, private val code: Int) : () -> Float {
    override fun invoke(): Float = animatable.progress
}

/** Plays the star animation once, then shows the star row ([starShown] false) and loops the arrow. */
class LottieAnimationSequence(
    private val star: LottieAnimatable,
    private val arrow: LottieAnimatable,
    private val starComposition: LottieCompositionResult,
    private val starShown: MutableState<Boolean>,
    private val arrowComposition: LottieCompositionResult,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val starValue: LottieComposition? = starComposition.await()
        star.animate(starValue)
        starShown.value = false
        arrow.animate(arrowComposition.await(), iterations = com.airbnb.lottie.compose.LottieConstants.IterateForever)
    }
}
