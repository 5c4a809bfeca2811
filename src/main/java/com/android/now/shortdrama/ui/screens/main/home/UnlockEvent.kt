package com.android.now.shortdrama.ui.screens.main.home

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.screens.rewards.RewardsLauncher

/** The welcome coin dialog's receive button: opens the rewards center from the welcome dialog. */
class UnlockEvent(private val activity: FragmentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        RewardsLauncher.start(activity, "welcome_dialog")
    }
}
