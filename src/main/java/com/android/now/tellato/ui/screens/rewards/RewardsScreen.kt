package com.android.now.tellato.ui.screens.rewards

import android.content.Context

/** Opens the rewards center; [from] names the entry that opened it (extra "from"). */
fun startRewardsActivity(context: Context, from: String) =
    com.android.now.shortdrama.ui.screens.rewards.startRewardsActivity(context, from)
