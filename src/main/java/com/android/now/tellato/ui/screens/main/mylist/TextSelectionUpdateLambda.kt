/*
 * Runs after each layout of a text field and records the new coordinates on fieldState and on the
 * object that fieldState.d() returns. Only when enabled, it updates the selection-handle flags for
 * the current handle state and forwards fresh geometry to the input session. The geometry is sent
 * only if that session is still the one registered, the field passes b(), and both inner and
 * decoration coordinates are available.
 */
package com.android.now.tellato.ui.screens.main.mylist

import androidx.compose.foundation.text.e1_2
import androidx.compose.foundation.text.i1_2
import androidx.compose.foundation.text.k0_2
import androidx.compose.foundation.text.selection.n1_2
import androidx.compose.foundation.text.selection.t0_2
import androidx.compose.foundation.text.v0_2
import androidx.compose.ui.platform.c6_2
import androidx.compose.ui.platform.e5_2
import androidx.compose.ui.text.input.a0_2
import androidx.compose.ui.text.input.t_2
import source.SourceUtils
import textrange.SelectionRangeUtils

class TextSelectionUpdateLambda(
    val fieldState: i1_2,
    val enabled: Boolean,
    val windowInfo: c6_2,
    val selectionManager: n1_2,
    val fieldValue: a0_2,
    val offsetMapping: t_2
) : (androidx.compose.ui.layout.a0_2) -> Unit{



    // Refreshes handle and toolbar state after layout and reports the new bounds to the active input session.
    override fun invoke(it: androidx.compose.ui.layout.a0_2) {
        // The cursor-handle flag is captured before the layout is stored; selection mode also
        // writes it, from whether fieldValue.b is collapsed.
        val cursorHandleVisible = fieldState.o
        fieldState.h = it
        val currentMinecraftRef = fieldState.d()
        if (currentMinecraftRef != null) {
            currentMinecraftRef.b = it
        }
        if (enabled) {
            if (fieldState.a() == v0_2.Selection) {
                // Both flags must hold for q() to run; if either is false, for example when the
                // window flag is off, n() runs instead.
                if (fieldState.l.value && (windowInfo as e5_2).a.value) {
                    selectionManager.q()
                } else {
                    selectionManager.n()
                }
                fieldState.m.value = SourceUtils.isHandleVisible(selectionManager, true)
                fieldState.n.value = SourceUtils.isHandleVisible(selectionManager, false)
                cursorHandleVisible.value = SelectionRangeUtils.isCollapsed(fieldValue.b)
            } else if (fieldState.a() == v0_2.Cursor) {
                cursorHandleVisible.value = SourceUtils.isHandleVisible(selectionManager, true)
            }
            e1_2.t(fieldState, fieldValue, offsetMapping)
            // The reference is fetched again rather than reused, so the geometry below uses
            // whatever d() returns after the handle updates and e1_2.t.
            val currentMinecraftRef = fieldState.d()
            if (currentMinecraftRef != null) {
                val inputSession = fieldState.e
                if (inputSession != null && fieldState.b()) {
                    val innerCoordinates = currentMinecraftRef.b
                    if (innerCoordinates != null && innerCoordinates.f()) {
                        val decorationCoordinates = currentMinecraftRef.c
                        if (decorationCoordinates != null) {
                            val layoutResult = currentMinecraftRef.a
                            val transform = k0_2(
                                innerCoordinates,
                                1
                            )
                            val innerBounds = t0_2.a(innerCoordinates)
                            val decorationBounds = innerCoordinates.B(
                                decorationCoordinates,
                                false
                            )
                            // Geometry goes out only if the session's registered reference still
                            // points to this same session, so a session replaced in the meantime
                            // gets no stale bounds.
                            if (inputSession.a.b.get() == inputSession) {
                                inputSession.b.g(
                                    fieldValue,
                                    offsetMapping,
                                    layoutResult,
                                    transform,
                                    innerBounds,
                                    decorationBounds
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
