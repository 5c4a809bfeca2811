package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import com.android.now.tellato.presentation.viewmodel.checkInReward
import kotlinx.coroutines.CoroutineScope

/** Claims today's check-in for the rewards screen, [from] naming where it was started. */
class CheckInTask(private val viewModel: RewardsViewModel, private val from: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkInReward(from)
    }
}
