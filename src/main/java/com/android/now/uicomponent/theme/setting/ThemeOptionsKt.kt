/*
 * Builds the fixed list of seven selectable theme options once, as the top-level themeOptions
 * value. Each option pairs a ColorSchemeEntity with a light and a dark preview taken from a shared
 * resource list. The entity's arguments are positional: primary color, light background, dark
 * primary color, dialog flag, dark background.
 */
package com.android.now.uicomponent.theme.setting

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.android.now.uicomponent.theme.ColorSchemeEntity

val themeOptions: ArrayList<ThemeOptions> = run {
    // Preview image resources, picked by index for each option below
    val previewImages = arrayListOf(
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041,
        2131755041
    )
    // Every previewImages index used below must stay within its fourteen entries, or building the
    // list throws IndexOutOfBoundsException. Indices 0 and 1 serve the first option, 2 to 7 the
    // other options' dark previews, and 8 to 13 their light previews. The result is a single
    // mutable ArrayList held by the top-level val.
    ArrayList<ThemeOptions>().apply {
        addAll(
            listOf(
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFF478DFF).toArgb(),
                        Color.White.toArgb(),
                        Color(0xFF478DFF).toArgb(),
                        false,
                        Color.Black.toArgb()
                    ),
                    previewImages[0],
                    previewImages[1]
                ),
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFFA347FF).toArgb(),
                        Color(0xFFF7F0FF).toArgb(),
                        Color(0xFF9441E7).toArgb(),
                        true,
                        Color(0xFF20132D).toArgb()
                    ),
                    previewImages[9],
                    previewImages[3]
                ),
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFFFF4747).toArgb(),
                        Color(0xFFFFF0F0).toArgb(),
                        Color(0xFFE63535).toArgb(),
                        true,
                        Color(0xFF210D0D).toArgb()
                    ),
                    previewImages[8],
                    previewImages[2]
                ),
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFF2E4BCE).toArgb(),
                        Color(0xFFEDF0FF).toArgb(),
                        Color(0xFF384BBA).toArgb(),
                        true,
                        Color(0xFF0F1326).toArgb()
                    ),
                    previewImages[10],
                    previewImages[4]
                ),
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFF51C75B).toArgb(),
                        Color(0xFFF5FFF6).toArgb(),
                        Color(0xFF47AD4F).toArgb(),
                        true,
                        Color(0xFF0E210F).toArgb()
                    ),
                    previewImages[11],
                    previewImages[5]
                ),
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFFFA9E27).toArgb(),
                        Color(0xFFFFF8F0).toArgb(),
                        Color(0xFFDE8F27).toArgb(),
                        true,
                        Color(0xFF261A0B).toArgb()
                    ),
                    previewImages[12],
                    previewImages[6]
                ),
                ThemeOptions(
                    ColorSchemeEntity(
                        Color(0xFF3BCCC0).toArgb(),
                        Color(0xFFEDFCFB).toArgb(),
                        Color(0xFF2FB1A6).toArgb(),
                        true,
                        Color(0xFF091F1E).toArgb()
                    ),
                    previewImages[13],
                    previewImages[7]
                )
            )
        )
    }
}
