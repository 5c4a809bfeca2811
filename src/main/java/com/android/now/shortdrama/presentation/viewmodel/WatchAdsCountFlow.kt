/*
 * Turns each emitted task list into the amount of its first WATCH_ADS task and forwards that value
 * to the downstream collector.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.reward.RewardTaskData
import app.reward.RewardType

/**
 * 把任务列表映射为 [RewardType.WATCH_ADS] 任务的数值并发往下游。
 *
 * 列表为空（null）或没有该类型任务时发出 200。
 */
class WatchAdsCountFlow(
    @JvmField val downstream: FlowCollector<Int>,
) : FlowCollector<List<RewardTaskData>?> {

    override suspend fun emit(value: List<RewardTaskData>?) {
        // For example, a list with a WATCH_ADS task of amount 5 forwards 5, while a null list or
        // one without such a task forwards 200.
        val amount = value?.firstOrNull { it.type == RewardType.WATCH_ADS }?.amount ?: 200
        downstream.emit(amount)
    }
}
