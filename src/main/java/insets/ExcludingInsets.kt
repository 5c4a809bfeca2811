/*
 * Wraps another Insets and keeps only its vertical sides: left and right always report 0, while
 * top and bottom are forwarded to the wrapped instance with the same density. Equality and hashing
 * depend only on the wrapped insets, and toString renders them with the sides kept.
 */
package insets

import unit.Density
import unit.LayoutDirection

// Top and bottom sides.
private const val VERTICAL_SIDES = 0x30

class ExcludingInsets(val wrapped: Insets) : Insets {
    /**
     * Horizontal sides are dropped regardless of density or layout direction, so a wrapped left
     * inset of 24 still yields 0.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = 0

    override fun getTop(density: Density): Int = wrapped.getTop(density)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = 0

    override fun getBottom(density: Density): Int = wrapped.getBottom(density)

    /**
     * Equal only when both wrap equal insets; the kept sides are fixed by VERTICAL_SIDES, so they
     * need no comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ExcludingInsets) {
            if (wrapped == other.wrapped) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixing the constant mask into the wrapped hash stays consistent with equals, which
        // compares only wrapped.
        return wrapped.hashCode() * 31 + VERTICAL_SIDES.hashCode()
    }

    override fun toString(): String {
        val sides = StringBuilder()
        // Top and Bottom are appended unconditionally, while Start, Left, End and Right appear
        // only when their InsetsSides bits are all set in VERTICAL_SIDES.
        if ((VERTICAL_SIDES and InsetsSides.Start) == InsetsSides.Start) {
            InsetsSides.appendSide("Start", sides)
        }
        if ((VERTICAL_SIDES and InsetsSides.Left) == InsetsSides.Left) {
            InsetsSides.appendSide("Left", sides)
        }
        InsetsSides.appendSide("Top", sides)
        if ((VERTICAL_SIDES and InsetsSides.End) == InsetsSides.End) {
            InsetsSides.appendSide("End", sides)
        }
        if ((VERTICAL_SIDES and InsetsSides.Right) == InsetsSides.Right) {
            InsetsSides.appendSide("Right", sides)
        }
        InsetsSides.appendSide("Bottom", sides)
        return buildString {
            append('(')
            append(wrapped)
            append(" only ")
            append("WindowInsetsSides(")
            append(sides.toString())
            append(')')
            append(')')
        }
    }
}
