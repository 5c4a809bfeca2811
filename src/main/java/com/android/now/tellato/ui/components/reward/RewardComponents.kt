/*
 * Compose pieces that the rewards page assembles: a backdrop, a bar with back and rules taps, a
 * dimmed rules panel, a coin popup and a framed section. They hold no state of their own except
 * the section's remembered button width. Every action goes out through the caller's callbacks. The
 * coin popup ends itself through DelayedCloseCoroutine, and the section delegates measuring and
 * placing to RewardSheetLambda.
 */
package com.android.now.tellato.ui.components.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.now.shortdrama.ui.components.reward.DelayedCloseCoroutine
import com.android.now.shortdrama.ui.components.reward.RewardSheetLambda
import extensions.noRippleClickable

/** The rewards centre's parts that its screen lambdas name. */

/** The gradient behind the top of the rewards page. */
@Composable
fun RewardsHeader(modifier: Modifier) {
    // The Box has no content, so its size comes only from the caller's modifier. Without a size
    // there, no gradient shows.
    Box(modifier.background(Brush.verticalGradient(listOf(Color(0xFF5A1A2A), Color.Black))))
}

/** Back and rules on the page's top bar. */
@Composable
fun RewardsTopBar(onBack: () -> Unit, onRules: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Back", color = Color.White, modifier = Modifier.clickable(onClick = onBack))
        // weight(1f) gives the title all the row's leftover width, which keeps Rules at the right
        // edge however long the title is.
        Text("Rewards", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 18.sp,
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
        Text("Rules", color = Color.White, modifier = Modifier.clickable(onClick = onRules))
    }
}

/** The rules over the page; the close text and a tap outside close it. */
@Composable
fun RewardsOverlay(modifier: Modifier, onClose: () -> Unit) {
    Box(modifier.background(Color.Black.copy(alpha = 0.7f)), contentAlignment = Alignment.Center) {
        // The outer 32 dp padding keeps the card off the screen edges. The background is drawn
        // before the inner 20 dp padding, so the rounded card spans the text plus that inset.
        Column(Modifier.padding(32.dp).background(Color(0xFF212121), RoundedCornerShape(16.dp)).noRippleClickable { }.padding(20.dp)) {
            Text("Rules", color = Color.White, fontWeight = FontWeight.Bold)
            Text("Check in every day for 7 days and finish tasks to earn coins. Coins unlock episodes.",
                color = Color.White, modifier = Modifier.padding(vertical = 12.dp))
            Text("Close", color = Color(0xFFFF8661), modifier = Modifier.clickable(onClick = onClose))
        }
    }
}

/** "+N coins" over the page for two seconds, then closed with the pair's text. */
@Composable
fun RewardsStateOverlay(modifier: Modifier, state: Pair<Int, String>?, onClose: (String) -> Unit) {
    // A null pair draws nothing and starts no effect, so the popup disappears as soon as the
    // caller clears its state.
    if (state == null) return
    // Keyed on the pair's equality. A new pair cancels the running close job and starts one for
    // the new value, while recomposing with an equal pair keeps the running job.
    LaunchedEffect(state) { DelayedCloseCoroutine(onClose, state)(this) }
    Box(modifier, contentAlignment = Alignment.Center) {
        // Only the number is drawn; for example, the pair (30, "checkin") shows "+30". The text
        // part is not shown.
        Text("+${state.first}", color = Color(0xFFEBCCA7), fontWeight = FontWeight.Bold, fontSize = 32.sp,
            modifier = Modifier.background(Color(0xFF212121), RoundedCornerShape(16.dp)).padding(24.dp))
    }
}

/** A section of the page whose content gets the claim button's width (RewardSheetLambda). */
@Composable
fun RewardsSection(modifier: Modifier, content: Any) {
    // The width starts at 72 dp and is remembered across recompositions. The same holder is passed
    // to RewardSheetLambda along with the slot.
    val width = remember { mutableStateOf(72.dp) }
    // The cast is unchecked. A content value that is not a three-argument function fails here, and
    // one with other argument types fails only when it is called.
    val slot: (Dp, androidx.compose.runtime.Composer, Int) -> Unit = cast(content)
    // RewardSheetLambda is cast in the same way to serve as the layout's measure policy. The dark
    // rounded background is drawn before the 12 dp inner padding.
    SubcomposeLayout(modifier.background(Color(0xFF1A1A1A), RoundedCornerShape(16.dp)).padding(12.dp), cast(RewardSheetLambda(width, slot)))
}

/**
 * The cast to T is erased, so any type check happens only where the result is used as a concrete
 * type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> cast(value: Any): T = value as T
