/*
 * Holds one immutable set of theme colors, with two nullable icon tints, and lets a copy differ
 * only in its dialog background.
 */
package app.colors

import androidx.compose.ui.graphics.Color

internal data class CoreColorScheme(
    val isDarkTheme: Boolean,
    val primary: Color,
    val divider: Color,
    val background: Color,
    val dialogBg: Color,
    val mainText: Color,
    val selectableBoxDefaultBackground: Color,
    val darkIconTint: Color?,
    val subText: Color,
    val iconTint: Color?,
    val errorText: Color,
) {
    init {
        // The derived color is computed but not stored
        primary.copy(alpha = 0.2f)
    }

    /**
     * The data-class copy keeps every other field, so the receiver is left unchanged.
     */
    fun withDialogBg(dialogBg: Color): CoreColorScheme {
        return this.copy(dialogBg = dialogBg)
    }
}
