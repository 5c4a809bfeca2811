/*
 * Wraps a placement step as a function value that a layout can call with its placement scope. Each
 * call passes that scope, the stored measurables and their measured placeables to measurer.e.
 */
package com.android.now.uicomponent.theme.setting

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.v_2

class ConstraintMeasureBlock(
    val measurer: v_2,
    val measurables: List<Measurable>,
    val placeableMap: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(
            scope,
            measurables,
            placeableMap
        )
    }
}
