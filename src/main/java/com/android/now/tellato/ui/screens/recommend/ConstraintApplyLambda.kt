/*
 * A Function1 over r0_2 that hands its argument and the held measurer to x_2.a; nothing is
 * computed here.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.ui.semantics.r0_2
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2

/**
 * ConstraintApplyLambda — 在 semantics 块中交由 x_2.a 处理 measurer
 */
class ConstraintApplyLambda(private val measurer: v_2) : Function1<r0_2, Unit> {
    override fun invoke(semantics: r0_2) {
        x_2.a(semantics, measurer)
    }
}
