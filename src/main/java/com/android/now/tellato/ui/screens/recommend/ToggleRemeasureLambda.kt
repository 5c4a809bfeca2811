/*
 * Each call flips the Boolean in remeasureRequesterState and sets f on the stored q_2 to true.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.q_2

class ToggleRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: q_2
): Function0<Unit> {
    override fun invoke() {
        // Negating, rather than assigning a fixed value, ensures every call writes a value unlike
        // the previous one.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.f = true
    }

}
