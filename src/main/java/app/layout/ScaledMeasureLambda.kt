/*
 * Measures a child from a fixed size, converted to pixels through the density, scaled by the
 * larger of the two axis ratios between the maximum constraints and that size. It then places the
 * child at the origin through PlacementLambda kind 0.
 */
package app.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import kotlin.math.roundToInt
import m0.e_2
import m1.a_2
import m1.c_2

internal class ScaledMeasureLambda(
    private val size: Long,
    private val density: c_2
) : Function3<MeasureScope, Measurable, a_2, Any?> {
    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: a_2): Any? {
        val sizePx = sf.b_2.J(
            density.g0(e_2.e(size)),
            density.g0(e_2.c(size))
        )
        val maxSize = sf.b_2.J(a_2.h(constraints.a).toFloat(), a_2.g(constraints.a).toFloat())
        // The larger ratio wins. For example, ratios of 3 and 6 give a factor of 6.
        val factor = Math.max(
            Float.fromBits((maxSize shr 32).toInt()) / Float.fromBits((sizePx shr 32).toInt()),
            Float.fromBits((maxSize and 0xFFFFFFFFL).toInt()) / Float.fromBits((sizePx and 0xFFFFFFFFL).toInt())
        )
        // Same factor packed for both axes
        val factorBits = factor.toRawBits().toLong()
        val scaleFactor = (factorBits and 0xFFFFFFFFL) or (factorBits shl 32)

        // Each packed half of sizePx is multiplied by the same factor and rounded to a whole pixel
        // count.
        val placeable = measurable.G(
            a_2.a(
                constraints.a,
                0,
                (Float.fromBits((scaleFactor shr 32).toInt()) * e_2.e(sizePx)).roundToInt(),
                0,
                (Float.fromBits((scaleFactor and 0xFFFFFFFFL).toInt()) * e_2.c(sizePx)).roundToInt(),
                5
            )
        )
        return MeasureScope.e0(measureScope, placeable.b, placeable.c, PlacementLambda(placeable, 0))
    }
}
