/*
 * A no-argument callback whose result depends on mode. Mode 0 opens the rewards screen with the
 * "home_top" source, logs a home_reward_click event and returns Unit; 1 and every other value
 * return a DataStore file under the aqs directory.
 */
package com.android.now.shortdrama.ui.screens.main.home

import android.content.Context
import androidx.compose.ui.input.pointer.p_2
import androidx.datastore.dataStoreFile
import com.android.now.shortdrama.ui.screens.rewards.RewardsLauncher
import logging.AnalyticsHub

class HomeRewardsAction(
    val context: Context,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            RewardsLauncher.start(context, "home_top")
            p_2.d(AnalyticsHub.logger, "s_EventAgent", "home_reward_click", null).a
                .zzh("home_reward_click", null)
            Unit
        }
        1 -> context.dataStoreFile("aqs/sessionConfigsDataStore.data")
        else -> context.dataStoreFile("aqs/sessionDataStore.data")
    }
}
