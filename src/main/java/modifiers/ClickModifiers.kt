package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Click handling for rows and containers. */
object ClickModifiers {
    /**
     * [modifier] made clickable by [onClick]; taps ripple when [ripple] is set. [defaults] is the
     * caller's default-argument mask and changes nothing here.
     */
    fun withClick(defaults: Int, modifier: Modifier, onClick: () -> Unit, ripple: Boolean): Modifier =
        if (ripple) modifier.clickable(onClick = onClick)
        else modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
}
