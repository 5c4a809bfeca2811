/*
 * Adapts x_2.a into a Function1: each r0_2 passed to invoke is forwarded with the stored v_2.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.ui.semantics.r0_2
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2

class ConstraintSemanticsLambda(
    private val measurer: v_2
) : Function1<r0_2, Unit> {
    override fun invoke(it: r0_2) {
        x_2.a(it, measurer)
    }
}
