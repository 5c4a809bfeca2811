@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the paused state of appPreferences.isSavedToday: invokeSuspend stores the outcome and
 * re-enters isSavedToday with this same object, so that call continues where it stopped.
 */
internal class StoreResetContinuation(
    private val appPreferences: AppPreferences, completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * Resume point for isSavedToday; invokeSuspend sets its high bit before re-entry.
     */
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return appPreferences.isSavedToday(this@StoreResetContinuation)
    }
}
