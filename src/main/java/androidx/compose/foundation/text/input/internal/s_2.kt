/*
 * Listens to the rewarded ad shown for one reward task. Every callback writes a debug line under
 * the s_Reward tag that names the task and the event. An unavailable ad also posts a message id to
 * the view model, and an earned reward runs AdRewardCompleteLambda for the task.
 */
package androidx.compose.foundation.text.input.internal

import androidx.lifecycle.viewModelScope
import app.reward.RewardTaskData
import com.android.now.shortdrama.core.advert.RewardCallback
import com.android.now.tellato.presentation.viewmodel.AdRewardCompleteLambda
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import kotlinx.coroutines.launch
import logging.AnalyticsHub

/** The app's listener of the watch-ads task's rewarded ad: a reward completes the task's step. */
class s_2(private val viewModel: RewardsViewModel, private val task: RewardTaskData) : RewardCallback {
    override fun onAdShown() = log("shown")

    override fun onAdDisplayResult(displayed: Boolean) = log("displayed=$displayed")

    override fun onAdUnavailable() {
        log("unavailable")
        viewModel.messageMutable.value = 2131951644
    }

    override fun onRewardEarned() {
        log("reward earned")
        // The completion runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModel.viewModelScope.launch { AdRewardCompleteLambda(task, viewModel)() }
    }

    override fun onAdClosed() = log("closed")

    private fun log(what: String) {
        AnalyticsHub.tag("s_Reward")
        AnalyticsHub.debug { "task ad ${task.taskName}: $what" }
    }
}
