/*
 * Wraps one reward-screen action as a no-argument function, with actionId choosing which action
 * runs against the given RewardsActivity.
 */
package com.android.now.tellato.core.advert

import applog.AnalyticsHub
import com.android.now.tellato.presentation.viewmodel.RewardLogAction
import com.android.now.tellato.ui.screens.rewards.RewardsActivity

class RewardsActionFunction(
    val activity: RewardsActivity,
    val actionId: Int,
) : () -> Any? {

    /**
     * Ids 0 to 4 return a label, a dialog dismissal, the "from" extra (null when absent) or
     * finish. Any other id logs rewards_rules_click, opens the rules dialog and returns Unit.
     */
    override fun invoke(): Any? = when (actionId) {

        // 0
        0 -> "设置Activity: $activity"

        // 1
        1 -> activity.viewModel.dismissTaskDialog()

        // 2
        2 -> activity.viewModel.dismissTaskDialog()

        // 3
        3 -> activity.intent.getStringExtra("from")

        // 4
        4 -> activity.finish()

        else -> {
            val viewModel = activity.viewModel
            val logger = AnalyticsHub.logger
            androidx.compose.ui.input.pointer.p_2.d(logger, "s_EventAgent", "rewards_rules_click", null).a
                .zzh("rewards_rules_click", null)
            logger.setSection("s_Reward")
            logger.log(RewardLogAction(0))
            viewModel.showRulesDialog.value = true
            Unit
        }
    }
}
