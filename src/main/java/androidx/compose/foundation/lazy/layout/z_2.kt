/*
 * Optionally calls `f(0f)` on `owner.p`, then `c(1f, spec, ...)` on it, and always ends with
 * `owner.e(false)`, even on failure or cancellation.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.d0_2
import androidx.compose.ui.graphics.layer.d_2

suspend fun z_2(
    shouldResetValue: Boolean,
    owner: h0_2,
    spec: d0_2,
    layer: d_2,
) {
    try {
        if (shouldResetValue) {
            owner.p.f(0f)
        }
        owner.p.c(1f, spec, y_2(layer, owner, 0))
    } finally {
        owner.e(false)
    }
}
