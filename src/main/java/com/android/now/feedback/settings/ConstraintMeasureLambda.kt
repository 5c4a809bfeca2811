/*
 * Packages a measurer with its measurables and placeable map, so that the call measurer.e(scope,
 * measurables, placeableMap) can be handed out as a j1_2 receiver function.
 */
package com.android.now.feedback.settings

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.j1_2
import androidx.constraintlayout.compose.v_2

internal class ConstraintMeasureLambda(
    private val measurer: v_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Placeable, Measurable>,
) : j1_2.() -> Unit {

    override fun invoke(scope: j1_2) {
        measurer.e(scope, measurables, placeableMap)
    }
}
