/*
 * Compose modifier with two modes. When clickable, it builds a click handler from a per-element
 * ClickState and onClick and passes it to clickable, with or without the local indication.
 * Otherwise it only runs a pointer loop that awaits events.
 */
package com.android.now.uicomponent.common

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

import com.android.now.tellato.data.repository.drama.ActionSwitch

/**
 * Makes the element clickable when [clickable] is true; otherwise it only awaits pointer events.
 */
fun Modifier.async(
    clickable: Boolean,
    noIndication: Boolean,
    onClick: () -> Unit,
    key: Long?
): Modifier = composed {
    // Remembered without keys, so a later change to key does not create a new ClickState.
    val clickState = remember { ClickState(key) }
    if (clickable) {
        // Rebuilt only when clickState or onClick change, so the same handler survives other
        // recompositions.
        val throttled = remember(clickState, onClick) { ActionSwitch(25, clickState, onClick) }
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = if (noIndication) null else LocalIndication.current,
            onClick = { throttled() }
        )
    } else {
        // Keyed on Unit, so the loop starts once and is not restarted on recomposition.
        pointerInput(Unit, PointerInputEventHandler {
            awaitPointerEventScope(awaitPointerEvents)
        })
    }
}
