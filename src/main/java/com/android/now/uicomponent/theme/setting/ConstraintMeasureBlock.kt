/*
 * Wraps a placement step as a function value that a layout can call with its placement scope. Each
 * call passes that scope, the stored measurables and their measured placeables to
 * measurer.performLayout.
 */
// The measurer, the inline constraint set and the semantics key are internal to ConstraintLayout;
// this is the code its inline ConstraintLayout runs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.android.now.uicomponent.theme.setting

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintMeasureBlock(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeableMap: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(
                measurables,
                placeableMap
            )
        }
    }
}
