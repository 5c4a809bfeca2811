/*
 * Draws one round color swatch in a grid of color schemes and reports taps on it. The class holds
 * the full option list, the click callback and the options now in use. Invoking it with a grid
 * index picks that entry and builds a square, clickable box holding a padded circle filled with
 * the entry's primary color. A ring is added only when that color equals the current one.
 */
package com.android.now.uicomponent.theme.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.android.now.uicomponent.theme.ColorSchemeEntity

class ColorSchemeOptionItem(
    val items: List<ThemeOptions>,
    val onClickColorScheme: (ColorSchemeEntity) -> Unit,
    val options: ThemeOptions,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val selectedItem = items[index]
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable(
                    onClick = { onClickColorScheme(selectedItem.entity) }
                )
                .run {
                    // Outline the entry that matches the current color scheme
                    val isCurrentTheme =
                        options.entity.primaryColor == selectedItem.entity.primaryColor
                    // Matching compares primary colors only, so every entry sharing the current
                    // primary color gets a ring.
                    if (isCurrentTheme) {
                        border(2.dp, Color(selectedItem.entity.primaryColor), CircleShape)
                    } else {
                        this
                    }
                }
        ) {
            // The 4dp padding keeps the filled circle inside the 2dp ring drawn on the outer box.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .clip(CircleShape)
                    .background(Color(selectedItem.entity.primaryColor))
            )
        }
    }
}
