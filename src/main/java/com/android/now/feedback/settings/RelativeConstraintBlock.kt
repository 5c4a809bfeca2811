package com.android.now.feedback.settings

import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.r_2

import edges.EdgeAnchor
import sides.SideAnchor
import units.Length

/** Constraints placed between [ref] and [otherRef]; [variant] selects the layout. */
class RelativeConstraintBlock(
    @JvmField val ref: f_2,
    @JvmField val otherRef: f_2,
    @JvmField val variant: Int,
) : (e_2) -> Unit {
    /**
     * Same margin rule as ConstraintBlock: nonzero gaps (14f, 32f) pass 4, and zero gaps pass 6.
     */
    override fun invoke(constraints: e_2) {
        when (variant) {
            // Used for the divider. It takes e and g from ref, sits between otherRef.f and ref.d,
            // and gets a fixed 1f through b with "spread" through a.
            0 -> {
                val start = constraints.e
                val target = ref
                SideAnchor.link(start, target.e, 0.0f, 6)
                SideAnchor.link(constraints.g, target.g, 0.0f, 6)
                EdgeAnchor.link(constraints.d, otherRef.f, 0.0f, 6)
                EdgeAnchor.link(constraints.f, target.d, 0.0f, 6)
                val height = Length(1f)
                constraints.b(r_2(height, null))
                constraints.a(r_2(null, "spread"))
            }
            // Variants 1 and 2 mirror each other. Both link d 14f from ref.f; one spans from the
            // parent's e to otherRef.e, the other from otherRef.g to the parent's g.
            1 -> {
                EdgeAnchor.link(constraints.d, ref.f, 14f, 4)
                SideAnchor.link(constraints.e, constraints.c.e, 0.0f, 6)
                SideAnchor.link(constraints.g, otherRef.e, 0.0f, 6)
            }
            2 -> {
                EdgeAnchor.link(constraints.d, ref.f, 14f, 4)
                SideAnchor.link(constraints.e, otherRef.g, 0.0f, 6)
                SideAnchor.link(constraints.g, constraints.c.g, 0.0f, 6)
            }
            else -> {
                // Leaves a 32f gap before otherRef.e. There is no b call, so only a is set.
                SideAnchor.link(constraints.e, ref.g, 0.0f, 6)
                SideAnchor.link(constraints.g, otherRef.e, 32f, 4)
                constraints.a(r_2(null, "spread"))
                val top = constraints.d
                val parent = constraints.c
                EdgeAnchor.link(top, parent.d, 0.0f, 6)
                EdgeAnchor.link(constraints.f, parent.f, 0.0f, 6)
            }
        }
    }
}
