/*
 * Runs a home-screen action chosen by type. Type 0 opens the rewards screen with the source
 * home_coin_dialog. Type 1 logs a rate-us click and shows a star dialog. Any other type returns a
 * text string.
 */
package com.android.now.shortdrama.ui.screens.main.home

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.screens.rewards.RewardsActivity
import com.android.now.shortdrama.ui.star.StarDialog
import dialogs.DialogUtils

/**
 * 根据 type 执行对应操作
 */
class HomeActionHandler(val context: FragmentActivity?, val type: Int) : (() -> Any) {
    /**
     * Types 0 and 1 return Unit, and the else branch returns a String built from the context, so
     * callers receive Any.
     */
    override fun invoke() : Any {
        return when (type) {
            0 -> {
                RewardsActivity.startRewardsActivity(context, "home_coin_dialog")
                Unit
            }

            1 -> {
                p_2.d(AnalyticsHub, "s_EventAgent", "settings_rate_us_click", null).a
                    .zzh("settings_rate_us_click", null)
                // With a null context the click is still logged, but no dialog is shown.
                context?.let {
                    val dialog = StarDialog()
                    dialog.from = "settings"
                    DialogUtils.showDialog(dialog, it.supportFragmentManager, "star_dialog")
                }
                Unit
            }

            else -> {
                "GoogleStarMgr.requestStart >>>>>>>>>> $context"
            }
        }
    }


}
