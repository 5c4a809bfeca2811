/*
 * Passes its stored v_2 measurer, together with the semantics receiver it is invoked with, to
 * x_2.a.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.ui.semantics.r0_2
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2

class ApplyConstraintsLambda(
    private val measurer: v_2
) : Function1<r0_2, Unit> {
    override fun invoke(semanticsReceiver: r0_2) {
        x_2.a(semanticsReceiver, measurer)
    }
}
