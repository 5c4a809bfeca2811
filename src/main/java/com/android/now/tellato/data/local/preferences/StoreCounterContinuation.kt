/*
 * Holds the paused state of appPreferences.incrementScore: invokeSuspend stores the outcome and
 * re-enters incrementScore with this same object, so that call continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StoreCounterContinuation(
    private val appPreferences: AppPreferences, completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Keeps an Int local of incrementScore alive while the call is suspended.
     */
    var savedInt = 0
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return appPreferences.incrementScore(this@StoreCounterContinuation)
    }
}
