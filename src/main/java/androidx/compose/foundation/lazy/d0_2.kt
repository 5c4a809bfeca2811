/*
 * Runs a single synchronous call, state.i(index, scrollOffset), as a two-argument suspend lambda
 * with no suspension point. invoke builds a fresh copy through create and runs it at once, so each
 * call starts at label 0 and completes with Unit in the same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.z1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class d0_2(
    @JvmField val state: e0_2,
    @JvmField val index: Int,
    @JvmField val scrollOffset: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return d0_2(this.state, this.index, this.scrollOffset, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // Label 0 is the only valid entry, and a failed incoming result is rethrown before state
        // is touched.
        if (this.label == 0) {
            result.throwOnFailure()
            this.state.i(this.index, this.scrollOffset)
            return Unit
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as z1_2, continuation as Continuation<*>) as d0_2).invokeSuspend(Result.success(Unit))
    }
}
