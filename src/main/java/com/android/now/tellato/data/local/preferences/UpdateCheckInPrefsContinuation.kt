/*
 * Holds the paused state of appPreferences.recordDailyVisit: invokeSuspend stores the outcome and
 * re-enters recordDailyVisit with null and this same object, so that call continues where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.data.local.preferences

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateCheckInPrefsContinuation(
    private val appPreferences: AppPreferences, completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * These fields keep one Int and four object locals of recordDailyVisit alive across its
     * suspension points.
     */
    var savedInt = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return appPreferences.recordDailyVisit(null, this@UpdateCheckInPrefsContinuation)
    }
}
