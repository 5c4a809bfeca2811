/*
 * Coroutine continuation that stores each resumption's value and re-enters owner.r with itself,
 * keeping its progress in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.selection

import kotlin.coroutines.jvm.internal.ContinuationImpl

class m1_2(
    private val owner: n1_2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var `L$0`: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label while keeping its low bits, so the state value also carries a
        // resumed flag.
        label = label or Int.MIN_VALUE
        return owner.r(this)
    }
}
