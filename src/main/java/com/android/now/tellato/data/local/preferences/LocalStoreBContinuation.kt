/*
 * Keeps the resume state for PreferenceKeyCollector.emit, with an int slot and four object
 * slots besides result and label. invokeSuspend stores the result, sets the sign bit of label, and
 * calls emit(null, this).
 */
package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocalStoreBContinuation(
    val owner: PreferenceKeyCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var spilledInt: Int = 0
    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var spilled3: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
