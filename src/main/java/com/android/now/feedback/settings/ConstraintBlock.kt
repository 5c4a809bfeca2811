/*
 * Supplies the constraint lambda for one layout child. invoke switches on variant, and each branch
 * links anchors of the incoming scope to anchors of its parent or of ref through SideAnchor.link
 * and EdgeAnchor.link. It then hands r_2 size specs to b and a, each spec being either a fixed
 * Length with a null keyword or a null Length with "spread" or "wrap". The instance keeps only ref
 * and variant, so EmailFieldContent can remember one and reuse it until its reference changes.
 */
package com.android.now.feedback.settings

import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.r_2

import edges.EdgeAnchor
import sides.SideAnchor
import units.Length

/** Constraints relative to [ref]; [variant] selects the layout. */
class ConstraintBlock(@JvmField val ref: f_2, @JvmField val variant: Int) : (e_2) -> Unit {
    override fun invoke(constraints: e_2) {
        // Variants 0 to 9 have their own branches; any other value, negative ones included, falls
        // to else.
        when (variant) {
            0 -> {
                val start = constraints.e
                val parent = constraints.c
                // Every link in this method that passes 0.0f has 6 as its final argument, and
                // every link with a nonzero margin has 4.
                SideAnchor.link(start, parent.e, 0.0f, 6)
                EdgeAnchor.link(constraints.d, parent.d, 0.0f, 6)
                SideAnchor.link(constraints.g, parent.g, 0.0f, 6)
                // Only this link targets ref; the other three target the parent. EmailFieldContent
                // passes const_signIn as ref.
                EdgeAnchor.link(constraints.f, ref.d, 0.0f, 6)
                constraints.b(r_2(null, "spread"))
                constraints.a(r_2(null, "wrap"))
            }
            // Variants 1 and 7 are identical: both links follow ref with zero margin, and both
            // sizes are a fixed 40f Length, built as two separate objects.
            1 -> {
                val start = constraints.e
                val target = ref
                SideAnchor.link(start, target.e, 0.0f, 6)
                EdgeAnchor.link(constraints.f, target.f, 0.0f, 6)
                val side = 40f
                val width = Length(side)
                constraints.b(r_2(width, null))
                val height = Length(side)
                constraints.a(r_2(height, null))
            }
            // Variants 2, 3, 8 and 9 share the two parent links at 16f and the spread/wrap sizes,
            // and differ only in the first link: 2 ties e to ref.e at 24f, 3 ties e to ref.g at
            // 2f, 8 ties g to ref.e at 4f, and 9 ties g to ref.e at 16f.
            2 -> {
                SideAnchor.link(constraints.e, ref.e, 24f, 4)
                val top = constraints.d
                val parent = constraints.c
                val parentTop = parent.d
                val margin = 16f
                EdgeAnchor.link(top, parentTop, margin, 4)
                EdgeAnchor.link(constraints.f, parent.f, margin, 4)
                constraints.b(r_2(null, "spread"))
                constraints.a(r_2(null, "wrap"))
            }
            3 -> {
                SideAnchor.link(constraints.e, ref.g, 2f, 4)
                val top = constraints.d
                val parent = constraints.c
                val parentTop = parent.d
                val margin = 16f
                EdgeAnchor.link(top, parentTop, margin, 4)
                EdgeAnchor.link(constraints.f, parent.f, margin, 4)
                constraints.b(r_2(null, "spread"))
                constraints.a(r_2(null, "wrap"))
            }
            // Two links go to the parent at 16f and one goes to ref.d at 10f; only b gets a spec,
            // and a is never called in this branch.
            4 -> {
                val start = constraints.e
                val parent = constraints.c
                val parentStart = parent.e
                val margin = 16f
                SideAnchor.link(start, parentStart, margin, 4)
                EdgeAnchor.link(constraints.d, parent.d, margin, 4)
                EdgeAnchor.link(constraints.f, ref.d, 10f, 4)
                constraints.b(r_2(null, "spread"))
            }
            // This branch sets links only: e and g follow ref, f follows the parent, and neither b
            // nor a is called.
            5 -> {
                val start = constraints.e
                val target = ref
                SideAnchor.link(start, target.e, 0.0f, 6)
                SideAnchor.link(constraints.g, target.g, 0.0f, 6)
                EdgeAnchor.link(constraints.f, constraints.c.f, 0.0f, 6)
            }
            // Every link here targets ref rather than the parent, with 24f on the side link and
            // 16f on both edge links; a gets a fixed 48f Length.
            6 -> {
                val end = constraints.g
                val target = ref
                SideAnchor.link(end, target.g, 24f, 4)
                val top = constraints.d
                val targetTop = target.d
                val margin = 16f
                EdgeAnchor.link(top, targetTop, margin, 4)
                EdgeAnchor.link(constraints.f, target.f, margin, 4)
                constraints.b(r_2(null, "spread"))
                val height = Length(48f)
                constraints.a(r_2(height, null))
            }
            7 -> {
                val start = constraints.e
                val target = ref
                SideAnchor.link(start, target.e, 0.0f, 6)
                EdgeAnchor.link(constraints.f, target.f, 0.0f, 6)
                val side = 40f
                val width = Length(side)
                constraints.b(r_2(width, null))
                val height = Length(side)
                constraints.a(r_2(height, null))
            }
            8 -> {
                SideAnchor.link(constraints.g, ref.e, 4f, 4)
                val top = constraints.d
                val parent = constraints.c
                val parentTop = parent.d
                val margin = 16f
                EdgeAnchor.link(top, parentTop, margin, 4)
                EdgeAnchor.link(constraints.f, parent.f, margin, 4)
                constraints.b(r_2(null, "spread"))
                constraints.a(r_2(null, "wrap"))
            }
            9 -> {
                val end = constraints.g
                val targetStart = ref.e
                val margin = 16f
                SideAnchor.link(end, targetStart, margin, 4)
                val top = constraints.d
                val parent = constraints.c
                EdgeAnchor.link(top, parent.d, margin, 4)
                EdgeAnchor.link(constraints.f, parent.f, margin, 4)
                constraints.b(r_2(null, "spread"))
                constraints.a(r_2(null, "wrap"))
            }
            else -> {
                // The first link matches variant 9's g-to-ref.e link but at 24f, the edge links
                // use 0.0f, and a is not called.
                SideAnchor.link(constraints.g, ref.e, 24f, 4)
                val top = constraints.d
                val parent = constraints.c
                EdgeAnchor.link(top, parent.d, 0.0f, 6)
                EdgeAnchor.link(constraints.f, parent.f, 0.0f, 6)
                constraints.b(r_2(null, "spread"))
            }
        }
    }
}
