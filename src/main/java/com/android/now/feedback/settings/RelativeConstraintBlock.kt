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
            // Used for the divider. It takes start and end from ref, sits between otherRef's bottom
            // and ref's top, and gets a fixed 1dp height with a width that fills its constraints.
            0 -> {
                val start = constraints.start
                val target = ref
                start.linkTo(target.start)
                constraints.end.linkTo(target.end)
                constraints.top.linkTo(otherRef.bottom)
                constraints.bottom.linkTo(target.top)
                constraints.height = Dimension.value(1.dp)
                constraints.width = Dimension.fillToConstraints
            }
            // Variants 1 and 2 mirror each other. Both put the top 14dp below ref's bottom; one
            // spans from the parent's start to otherRef's start, the other from otherRef's end to
            // the parent's end.
            1 -> {
                constraints.top.linkTo(ref.bottom, 14.dp)
                constraints.start.linkTo(constraints.parent.start)
                constraints.end.linkTo(otherRef.start)
            }
            2 -> {
                constraints.top.linkTo(ref.bottom, 14.dp)
                constraints.start.linkTo(otherRef.end)
                constraints.end.linkTo(constraints.parent.end)
            }
            else -> {
                // Leaves a 32dp gap before otherRef's start. The height is not set, only the width.
                constraints.start.linkTo(ref.end)
                constraints.end.linkTo(otherRef.start, 32.dp)
                constraints.width = Dimension.fillToConstraints
                val top = constraints.top
                val parent = constraints.parent
                top.linkTo(parent.top)
                constraints.bottom.linkTo(parent.bottom)
            }
        }
    }
}
