@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending call in o1_2.b
class n1_2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * label records where o1_2.b resumes, and l0 to l3 keep its state across suspension.
     */
    @JvmField var label: Int = 0
    @JvmField var l0: Any? = null
    @JvmField var l1: Any? = null
    @JvmField var l2: Any? = null
    @JvmField var l3: Any? = null
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the call
        this.label = label or Int.MIN_VALUE
        // The null and zero arguments are placeholders; the call resumes from the state held in
        // this continuation.
        return o1_2.b(null, null, 0L, null, this)
    }
}
