package insets

import kotlin.math.max
import unit.Density
import unit.LayoutDirection

/**
 * Calculates the difference of two insets.
 */
class InsetsDifference(
    val minuend: Insets,
    val subtrahend: Insets,
) : Insets {

    /**
     * Calculates the difference of two left sides.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        // Clamped at zero: a left of 10 minus 24 gives 0, not -14, so a larger subtrahend never
        // yields a negative side.
        return max(
            minuend.getLeft(density, layoutDirection) - subtrahend.getLeft(density, layoutDirection),
            0
        )
    }

    /**
     * Calculates the difference of two top sides.
     */
    override fun getTop(density: Density): Int {
        return max(
            minuend.getTop(density) - subtrahend.getTop(density),
            0
        )
    }

    /**
     * Calculates the difference of two right sides.
     */
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return max(
            minuend.getRight(density, layoutDirection) - subtrahend.getRight(density, layoutDirection),
            0
        )
    }

    /**
     * Calculates the difference of two bottom sides.
     */
    override fun getBottom(density: Density): Int {
        return max(
            minuend.getBottom(density) - subtrahend.getBottom(density),
            0
        )
    }

    /**
     * Order matters: (a - b) is not equal to (b - a), matching the non-commutative subtraction
     * above.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsDifference) return false

        return other.minuend == minuend && other.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        var result = minuend.hashCode()
        result = 31 * result + subtrahend.hashCode()
        return result
    }

    override fun toString(): String {
        return "($minuend - $subtrahend)"
    }
}
