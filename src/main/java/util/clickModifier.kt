package util

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click target without the ripple; a disabled one takes no clicks. */
fun Modifier.clickModifier(enabled: Boolean, onClick: () -> Any?): Modifier =
    clickable(interactionSource = null, indication = null, enabled = enabled) { onClick() }
