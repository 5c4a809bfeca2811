/*
 * A receiver function for r0_2 that forwards its receiver and the stored measurer to x_2.a, adding
 * no logic of its own.
 */
package com.android.now.feedback.settings

import androidx.compose.ui.semantics.r0_2
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2

internal class ConstraintSemanticsLambda(
    private val measurer: v_2,
) : r0_2.() -> Unit {

    override fun invoke(receiver: r0_2) {
        x_2.a(
            receiver,
            measurer,
        )
    }
}
