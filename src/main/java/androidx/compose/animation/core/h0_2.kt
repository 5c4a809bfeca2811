@file:JvmName("h0_2")

package androidx.compose.animation.core

import androidx.compose.ui.platform.x4_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [function] on the frame clock of the current coroutine context.
 */
suspend fun <R> a(function: (Any?) -> R): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    // A context that carries an x4_2.b element is rejected
    if (continuation.context[x4_2.b] != null) {
        throw ClassCastException()
    }
    // Any other context hands the callback to the clock found through c1_2.a.
    androidx.compose.runtime.c1_2.a(continuation.context).h(continuation, function)
}
