/*
 * Runs the rewards view model's reward use case once, suspending until execute returns.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

// 奖励使用案例
class RunUseCaseLambda(val owner: RewardsViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.rewardUseCase.execute()
    }
}
