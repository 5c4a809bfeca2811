/*
 * Adapts a semantics block into a function object. Each call passes the semantics receiver and the
 * stored measurer to x_2.a and adds nothing itself.
 */
package com.android.now.uicomponent.theme.setting

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2

class ConstraintSemanticsApplier(val measurer: v_2) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(it: SemanticsPropertyReceiver) {
        x_2.a(it, measurer)
    }
}
