/*
 * Each call inverts remeasureRequesterState, so the value alternates rather than counts, and sets
 * constraintSet.f to true, which nothing here resets.
 */
package com.android.now.feedback.settings

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.q_2

internal class RemeasureRequestLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: q_2,
) : () -> Unit {

    override fun invoke() {
        // toggling the state requests a remeasure
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.f = true
    }
}
