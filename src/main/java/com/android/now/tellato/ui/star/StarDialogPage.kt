package com.android.now.tellato.ui.star

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.findFragment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.now.shortdrama.R
import com.android.now.shortdrama.ui.screens.drama.IndexedLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The rating dialog's content: the star animation, then five stars. A tap on star n hands n to
 * starLoadCoroutine; the close button closes the dialog without a rating (-1).
 */
@Composable
fun StarDialogPage() {
    val view = LocalView.current
    val dialog = remember(view) { view.findFragment<StarDialog>() }
    val selected = remember { mutableIntStateOf(0) }
    val showStartAnimView = remember { mutableStateOf(true) }
    val starComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.star_rate))
    val arrowComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.star_arrow))
    val starAnimatable = rememberLottieAnimatable()
    val arrowAnimatable = rememberLottieAnimatable()
    LaunchedEffect(starComposition.value, arrowComposition.value) {
        if (starComposition.value != null && arrowComposition.value != null) {
            lottieAnimationSequence(starAnimatable, arrowAnimatable, starComposition, showStartAnimView, arrowComposition)
        }
    }
    Box(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
        Icon(
            Icons.Filled.Close, stringResource(R.string.rate_dialog_close), tint = Color.Gray,
            modifier = Modifier.align(Alignment.TopEnd).size(24.dp).clickable { IndexedLambda(dialog, 16).invoke() }
        )
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (showStartAnimView.value) {
                LottieAnimation(starComposition.value, { starAnimatable.progress }, Modifier.size(96.dp))
            } else {
                LottieAnimation(arrowComposition.value, { arrowAnimatable.progress }, Modifier.size(96.dp))
            }
            Text(stringResource(R.string.rate_dialog_title), color = Color.Black, fontSize = 18.sp)
            Text(stringResource(R.string.rate_dialog_message), color = Color.Gray, fontSize = 14.sp)
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (star in 1..5) {
                    val description = stringResource(R.string.rate_dialog_star, star)
                    Icon(
                        Icons.Filled.Star, null,
                        tint = if (star <= selected.intValue) Color(0xFFFFC107) else Color.LightGray,
                        modifier = Modifier.size(36.dp).semantics { contentDescription = description }.clickable {
                            // Only the first tap counts: the dialog is closing.
                            if (selected.intValue == 0) {
                                selected.intValue = star
                                // Not tied to this page, which goes away with the dialog.
                                CoroutineScope(Dispatchers.Main).launch { starLoadCoroutine(dialog, star) }
                            }
                        }
                    )
                }
            }
        }
    }
}
