/*
 * Wraps a ThemeConfig. Both flows are delegated to it, the index mapping is identity, and only
 * resolveScheme changes a scheme before it is used.
 */
package com.android.now.uicomponent.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.flow.StateFlow

class ThemeWrapper(private val themeSource : ThemeConfig) : ThemeRepository {
    override fun schemeFlow(): StateFlow<ColorSchemeEntity> {
        return themeSource.schemeFlow()
    }

    // Keeps the primary colors but always uses white and black backgrounds
    override fun resolveScheme(originEntity: ColorSchemeEntity): ColorSchemeEntity {
        val backgroundColor = Color.White.toArgb()
        val backgroundDarkColor = Color.Black.toArgb()
        // The arguments are positional: primary, light background, dark primary, dialog flag, dark
        // background. Swapping the two Int background values would still compile.
        return ColorSchemeEntity(
            originEntity.primaryColor,
            backgroundColor,
            originEntity.primaryDarkColor,
            originEntity.alsoApplyToDialogBackground,
            backgroundDarkColor
        )
    }

    override fun toPresetIndex(index: Int): Int {
        return index
    }

    override fun systemStyleFlow(): StateFlow<Int> {
        return themeSource.systemStyleFlow()
    }

}
