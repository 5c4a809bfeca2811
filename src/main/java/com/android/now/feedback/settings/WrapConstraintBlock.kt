/*
 * Links the child to its parent on three anchors with zero margin and a final argument of 6, then
 * passes r_2(null, "wrap") to both b and a. Because it is an object, one instance serves every
 * caller, including the sign-in label in EmailFieldContent.
 */
package com.android.now.feedback.settings

import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.r_2

import edges.EdgeAnchor
import sides.SideAnchor

/** Wraps content and pins it to the parent's start, end and bottom. */
object WrapConstraintBlock : (e_2) -> Unit {
    override fun invoke(constraints: e_2) {
        val start = constraints.e
        val parent = constraints.c
        SideAnchor.link(start, parent.e, 0.0f, 6)
        SideAnchor.link(constraints.g, parent.g, 0.0f, 6)
        EdgeAnchor.link(constraints.f, parent.f, 0.0f, 6)
        constraints.b(r_2(null, "wrap"))
        constraints.a(r_2(null, "wrap"))
    }
}
