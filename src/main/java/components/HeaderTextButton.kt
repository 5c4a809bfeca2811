/*
 * Draws a header action as white, label-styled text whose press ripple is clipped to a circle
 * shape.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A text action in a screen's header row. */
@Composable
fun HeaderTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    // The caller's modifier comes first. The clip wraps the clickable, so the ripple stays
    // rounded, and the padding sits inside it, so the touch area grows by 8dp horizontally and 6dp
    // vertically.
    Text(
        text = text,
        color = Color.White,
        style = MaterialTheme.typography.labelLarge,
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
    )
}
