/*
 * Draws a short white label on a rounded, half-transparent black background.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A card's corner label, e.g. its position in the list. */
@Composable
fun DramaBadge(modifier: Modifier, text: String) {
    // The background comes before the padding in the modifier chain, so the rounded black box
    // covers the text plus its 6 by 2 dp inset. The caller's modifier is applied first, so its
    // size and placement wrap the whole badge.
    Text(
        text = text,
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 12.sp,
    )
}
