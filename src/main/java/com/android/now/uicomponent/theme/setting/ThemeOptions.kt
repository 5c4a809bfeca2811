/*
 * Pairs a color scheme with resource ids for its light and dark preview images.
 */
package com.android.now.uicomponent.theme.setting

import com.android.now.uicomponent.theme.ColorSchemeEntity

data class ThemeOptions(
    val entity: ColorSchemeEntity,
    val lightPreviewImageRes: Int,
    val darkPreviewImageRes: Int
)
