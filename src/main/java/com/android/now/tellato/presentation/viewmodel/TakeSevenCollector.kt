/*
 * Forwards at most the first seven checkInCoins of each reward config; a null config or null list
 * emits nothing.
 */
package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.reward.RewardCoinConfig

class TakeSevenCollector(private val downstream: FlowCollector<List<CheckInTask>>) :
    FlowCollector<RewardCoinConfig?> {
    override suspend fun emit(value: RewardCoinConfig?) {
        value?.checkInCoins?.let { downstream.emit(it.take(7)) }
    }
}
