/*
 * Holds the paused state of appPreferences.readSwitch: invokeSuspend stores the outcome and
 * re-enters readSwitch with this same object, so that call continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StoreReadContinuation(
    private val appPreferences: AppPreferences, completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * Resume point for readSwitch; invokeSuspend sets its high bit before re-entry.
     */
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return appPreferences.readSwitch(this@StoreReadContinuation)
    }
}
