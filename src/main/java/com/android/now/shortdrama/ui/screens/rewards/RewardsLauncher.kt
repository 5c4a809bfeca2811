package com.android.now.shortdrama.ui.screens.rewards

import android.content.Context

/** Opens the rewards center; from names the entry point for its page-view event. */
object RewardsLauncher {
    fun start(context: Context, from: String) = RewardsActivity.startRewardsActivity(context, from)
}
