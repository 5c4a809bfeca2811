/*
 * Keeps the resume state for AppPreferences.readSetCached: invokeSuspend stores the delivered
 * result, sets the sign bit of label, and calls readSetCached again with this object.
 */
package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryUContinuation2(
    val owner: AppPreferences,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.readSetCached(this)
    }
}
