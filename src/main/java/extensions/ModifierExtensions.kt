package extensions

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click target without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
