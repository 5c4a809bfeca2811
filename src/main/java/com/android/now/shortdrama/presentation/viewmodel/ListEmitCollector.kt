/*
 * Forwards each config's rewardTask list downstream. A null config and a config with a null list
 * are both dropped, so downstream receives only non-null lists.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.reward.RewardCoinConfig

class ListEmitCollector(
    val downstream: FlowCollector<List<Int>>
) : FlowCollector<RewardCoinConfig?> {
    override suspend fun emit(config: RewardCoinConfig?) {
        val rewardsList: List<Int>? = config?.rewardTask
        if (rewardsList != null) {
            downstream.emit(rewardsList)
        }
    }
}
