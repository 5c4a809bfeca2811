/*
 * Adapts v_2.e to a one-argument function: when invoked with a placement scope, it forwards that
 * scope plus the stored measurables and placeable map.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.ui.layout.j1_2
import androidx.constraintlayout.compose.v_2
import java.util.LinkedHashMap

class PlaceMeasurablesLambda(
    private val measurer: v_2,
    private val measurables: List<*>,
    private val placeableMap: LinkedHashMap<*, *>
) : Function1<j1_2, Unit> {
    override fun invoke(placementScope: j1_2) {
        measurer.e(placementScope, measurables, placeableMap)
    }
}
