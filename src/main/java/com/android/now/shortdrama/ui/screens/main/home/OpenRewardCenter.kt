package com.android.now.shortdrama.ui.screens.main.home

import android.content.Context

/** The home screen's reward entry: opens the rewards center from "home_top" and logs the click. */
fun openRewardCenter(context: Context) {
    HomeRewardsAction(context, 0)()
}
