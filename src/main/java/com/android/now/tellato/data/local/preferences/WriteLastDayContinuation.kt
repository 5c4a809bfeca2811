/*
 * Holds the paused state of appPreferences.readRewardInfo: invokeSuspend stores the outcome and
 * re-enters readRewardInfo with null and this same object, so that call continues where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WriteLastDayContinuation(
    private val appPreferences: AppPreferences, completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * These two fields keep locals of readRewardInfo alive while it is suspended.
     */
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return appPreferences.readRewardInfo(null, this@WriteLastDayContinuation)
    }
}
