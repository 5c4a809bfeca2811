package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.tellato.presentation.viewmodel.checkInReward
import kotlinx.coroutines.CoroutineScope

/** The check-in reset after a broken streak or a finished cycle. */
typealias CheckInResetLambda = ResetRewardStateLambda

/** Claims the selected check-in day; [from] names what started it ("auto", "click", ...). */
class CheckInRewardCoroutine(private val viewModel: RewardsViewModel, private val from: String) {
    suspend operator fun invoke() = viewModel.checkInReward(from)
}

// The load steps that LoadPlayHistoryLambda starts, each in its own coroutine.
internal suspend fun CoroutineScope.checkInResetLambda(viewModel: RewardsViewModel) = ResetRewardStateLambda(viewModel)(this)

internal suspend fun CoroutineScope.resetRewardLambda(viewModel: RewardsViewModel) = ResetRewardLambda(viewModel)(this)

internal suspend fun CoroutineScope.checkInLoadLambda(viewModel: RewardsViewModel) = CheckInLoadLambda(viewModel)(this)

internal suspend fun playHistoryLambda(viewModel: RewardsViewModel) = viewModel.refreshTasks()
