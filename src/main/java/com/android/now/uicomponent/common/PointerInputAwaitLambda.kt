package com.android.now.uicomponent.common

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Keeps awaiting pointer events on the main pass for as long as the pointer input is active. */
internal val awaitPointerEvents: suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // Only cancellation ends this loop, which happens when the pointerInput modifier leaves
        // composition.
        awaitPointerEvent(PointerEventPass.Main)
    }
}
