/*
 * Predicate that accepts any AdResult except a failed result or an error state. It can be passed
 * to flow operators such as filter or first.
 */
package com.synerix.android.basead3.ad.base

import adstate.AdErrorState
import adstate.AdFailedResult
import adstate.AdResult

class NotFailedFilter : suspend (AdResult) -> Boolean {
    override suspend fun invoke(value: AdResult): Boolean {
        return value !is AdFailedResult && value !is AdErrorState
    }
}
