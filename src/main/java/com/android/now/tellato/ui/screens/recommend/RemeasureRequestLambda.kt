/*
 * Each call inverts remeasureRequesterState, so observers see a change on every call, even
 * repeated ones, and then sets constraintSet.f to true.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.q_2

/**
 * RemeasureRequestLambda — 翻转 remeasureRequesterState 以触发重新测量，并将 constraintSet.f 置为 true
 */
class RemeasureRequestLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: q_2
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.f = true
    }
}
