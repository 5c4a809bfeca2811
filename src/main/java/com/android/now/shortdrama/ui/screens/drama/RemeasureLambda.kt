/*
 * Each call flips the boolean state, so its value always changes and readers see an update, and
 * sets the constraint set's f flag to true.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.runtime.MutableState

class RemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: androidx.constraintlayout.compose.q_2
): Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.f = true
    }
}
