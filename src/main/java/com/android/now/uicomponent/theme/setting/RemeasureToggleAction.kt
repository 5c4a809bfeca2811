/*
 * Packages a remeasure trigger as a no-argument function, the same shape as the onHelpersChanged
 * callback taken by the settings content.
 */
// The measurer, the inline constraint set and the semantics key are internal to ConstraintLayout;
// this is the code its inline ConstraintLayout runs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.android.now.uicomponent.theme.setting

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureToggleAction(
    val remeasureRequesterState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Each call writes the opposite value, so readers of the state see a change every time.
     */
    override operator fun invoke() {
        // Flip the state to force a remeasure and mark the constraints dirty
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
