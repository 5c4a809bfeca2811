/*
 * Wraps a collector of reward lists and forwards every emitted list to it unchanged, empty lists
 * included.
 */
package com.synerix.android.basead3.platform

import gb.AdEarnedReward
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListFilter(
    private val upstream: FlowCollector<List<AdEarnedReward>>
) : FlowCollector<List<AdEarnedReward>> {
    override suspend fun emit(value: List<AdEarnedReward>) {
        upstream.emit(value)
    }
}
