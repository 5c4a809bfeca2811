/*
 * Builds a coroutine block that sets the given visibility state to false and then suspends 100 ms
 * before its launcher continues.
 */
package com.android.now.uicomponent.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides the content, then waits 100 ms. */
internal fun delayHideLambda(visibleState: MutableState<Boolean>): suspend CoroutineScope.() -> Unit {
    // Delegation means writing visible writes visibleState.value, so readers of that state see the
    // change.
    var visible by visibleState
    return {
        visible = false
        delay(100L)
    }
}
