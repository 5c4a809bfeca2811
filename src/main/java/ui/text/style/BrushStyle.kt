/*
 * A foreground style drawn with a brush at a given alpha. color always returns v_2.h_2 and shader
 * returns the brush itself. Equality and hashing use only brush and alpha.
 */
package ui.text.style

import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.v_2

class BrushStyle(
    val brush: m0_2,
    override val alpha: Float,
) : ForegroundStyle {
    override val color: Long
        get() = v_2.h_2

    override val shader: r_2
        get() = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // compareTo keeps equals consistent with Float.hashCode, so two NaN alphas are equal while
        // 0.0f and -0.0f are not.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
