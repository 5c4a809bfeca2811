/*
 * Holds the paused state of appPreferences.readRewardCount: invokeSuspend stores the outcome and
 * re-enters readRewardCount with null and this same object, so that call continues where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadCheckInPrefsContinuation(
    private val appPreferences: AppPreferences, completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Keeps a local of readRewardCount alive while the call is suspended.
     */
    var savedFirst: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return appPreferences.readRewardCount(null, this@LoadCheckInPrefsContinuation)
    }
}
