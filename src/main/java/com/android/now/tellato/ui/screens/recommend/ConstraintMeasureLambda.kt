/*
 * Wraps a placement step as a Function1: given a placement scope, it passes that scope with the
 * held measurables list and placeableMap to measurer.e. The map is held by reference.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.v_2

/**
 * ConstraintMeasureLambda — 在 layout 阶段由 measurer 放置各测量项
 */
class ConstraintMeasureLambda(
    private val measurer: v_2,
    private val measurables: List<androidx.compose.ui.layout.Measurable>,
    private val placeableMap: LinkedHashMap<androidx.compose.ui.layout.Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.e(scope, measurables, placeableMap)
    }
}
