package com.android.now.feedback.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Constraints placed between [ref] and [otherRef]; [variant] selects the layout. */
class RelativeConstraintBlock(
    @JvmField val ref: ConstrainedLayoutReference,
    @JvmField val otherRef: ConstrainedLayoutReference,
    @JvmField val variant: Int,
) : (ConstrainScope) -> Unit {
    /**
     * Nonzero gaps (14dp, 32dp) are margins; the gone margins stay 0.
     */
    override fun invoke(constraints: ConstrainScope) {
        when (variant) {
            // Used for the divider. It spans ref's top to bottom, sits between otherRef's end and
            // ref's start, and gets a fixed 1dp width with a height that fills its constraints.
            0 -> {
                val top = constraints.top
                val target = ref
                top.linkTo(target.top)
                constraints.bottom.linkTo(target.bottom)
                constraints.start.linkTo(otherRef.end)
                constraints.end.linkTo(target.start)
                constraints.width = Dimension.value(1.dp)
                constraints.height = Dimension.fillToConstraints
            }
            // Variants 1 and 2 mirror each other. Both start 14dp after ref's end; one spans from
            // the parent's top to otherRef's top, the other from otherRef's bottom to the parent's
            // bottom.
            1 -> {
                constraints.start.linkTo(ref.end, 14.dp)
                constraints.top.linkTo(constraints.parent.top)
                constraints.bottom.linkTo(otherRef.top)
            }
            2 -> {
                constraints.start.linkTo(ref.end, 14.dp)
                constraints.top.linkTo(otherRef.bottom)
                constraints.bottom.linkTo(constraints.parent.bottom)
            }
            else -> {
                // Leaves a 32dp gap before otherRef's top. The width is not set, only the height.
                constraints.top.linkTo(ref.bottom)
                constraints.bottom.linkTo(otherRef.top, 32.dp)
                constraints.height = Dimension.fillToConstraints
                val start = constraints.start
                val parent = constraints.parent
                start.linkTo(parent.start)
                constraints.end.linkTo(parent.end)
            }
        }
    }
}
