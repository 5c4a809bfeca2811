/*
 * Reacts to each emitted reward list by checking its first item's type with action, clearing the
 * platform's adsFlow when action returns true.
 */
package com.synerix.android.basead3.platform

import gb.AdEarnedReward
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CandidateFlowCollector(
   private val action: suspend (String) -> Boolean,
    private val owner: AdPlatformManager
) :
    FlowCollector<List<AdEarnedReward>> {
    override suspend fun emit(value: List<AdEarnedReward>) {
        handleCandidates(value)
    }

    private suspend fun handleCandidates(candidates: List<AdEarnedReward>) {
        // Empty lists skip action entirely and leave adsFlow untouched.
        if (candidates.isEmpty()) return
        if (action(candidates.first().type)) {
            owner.adsFlow.update {
                emptyList()
            }
        }
    }


}
