/*
 * Runs an endless loop that calls `h0_2.a` with a new `a_2` on each pass, and each `a_2` shares a
 * scale value that starts at 1. When the scale reads 0 after a pass, the loop suspends until the
 * observed value turns positive before it continues.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class n0_2(
    private val toolingOverride: MutableState,
    private val owner: o0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            h0_2.a(a_2(1, toolingOverride, owner, scale, scope))
            if (scale.element == 0.0f) {
                // Waits until the observed value is positive again
                kotlinx.coroutines.flow.i.k(androidx.compose.runtime.b_2.q(l0_2(scope, 0)), m0_2())
            }
        }
    }
}
