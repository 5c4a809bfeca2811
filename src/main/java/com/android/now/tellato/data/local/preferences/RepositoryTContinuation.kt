/*
 * Keeps the resume state for AppPreferences.saveJson, with four spilled slots besides result and
 * label. invokeSuspend records the result, sets the sign bit of label, and calls saveJson(null,
 * null, this).
 */
package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryTContinuation(
    val owner: AppPreferences,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var spilled3: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.saveJson(null, null, this)
    }
}
