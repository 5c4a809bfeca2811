/*
 * Places one captured placeable at the origin of the scope it is invoked with, choosing the
 * placement call from the kind given at construction. Kinds 0, 1 and 3 to 7 go through f. Kinds 2,
 * 8 to 10, 12 and all others go through i. Kind 11 computes its own x from the layout direction.
 */
package app.layout

import androidx.compose.ui.layout.Placeable
import m1.j_2
import m1.m_2

internal class PlacementLambda(private val placeable: Placeable, private val kind: Int) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        when (kind) {
            0 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            1 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            2 -> Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
            3 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            4 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            5 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            6 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            7 -> Placeable.PlacementScope.f(placementScope, placeable, 0, 0)
            8 -> Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
            9 -> Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
            10 -> Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
            11 -> {
                val direction = placementScope.d()
                val layoutDirection = m_2.Ltr
                // Outside Ltr, the x position is taken from e() minus the placeable's width
                if (direction != layoutDirection && placementScope.e() != 0) {
                    // For example, with e() of 300 and a placeable width b of 100, x is 200, so x
                    // plus the width reaches 300.
                    val x = placementScope.e() - placeable.b
                    Placeable.PlacementScope.a(placementScope, placeable)
                    // x goes into the upper 32 bits and a y of zero into the lower 32 before the
                    // packed value is passed to j_2.d with g.
                    placeable.j0(j_2.d((x.toLong() shl 32) or (0L and 0xFFFFFFFFL), placeable.g), 0.0f, null)
                } else {
                    Placeable.PlacementScope.a(placementScope, placeable)
                    // In Ltr, or when e() is 0, the packed position is 0, meaning x and y are both
                    // zero.
                    placeable.j0(j_2.d(0L, placeable.g), 0.0f, null)
                }
            }
            12 -> Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
            else -> Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
        }
    }
}
