package uk

import androidx.compose.ui.Modifier
import extensions.noRippleClickable

/** The click modifier without ripple that lowered code builds under this name (mask and flag are its defaults). */
object g_2 {
    @JvmStatic fun F(mask: Int, modifier: Modifier, onClick: Any, flag: Boolean): Modifier = modifier.noRippleClickable { (onClick as () -> Any?)() }
}
