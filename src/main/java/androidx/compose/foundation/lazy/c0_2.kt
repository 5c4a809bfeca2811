@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for the suspending e0_2.c; it keeps two spilled locals, the resume label and
 * the last result between suspensions.
 */
class c0_2(
    @JvmField val state: e0_2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks a resumed call so the state machine in e0_2.c continues from the saved label.
        this.label = this.label or Int.MIN_VALUE
        return state.c(null, null, this)
    }
}
