/*
 * Runs a profile-screen navigation action chosen by kind and started from the host fragment's
 * activity.
 */
package com.android.now.tellato.ui.screens.main.profile

import android.content.Intent
import com.android.now.tellato.ui.screens.rewards.startRewardsActivity
import com.android.now.tellato.ui.screens.settings.SettingsActivity

/**
 * Navigation action of the profile screen: kind 0 opens the rewards screen, any other kind opens settings.
 */
class ProfileNavigationLambda(private val host: ProfileViewModelHolder, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // When the fragment is not attached, activity is null and nothing happens.
                host.activity?.let { startRewardsActivity(it, "setting") }
            }
            else -> {
                // Every kind other than 0 falls through to this branch, so an unknown kind also
                // opens settings.
                host.activity?.let { context ->
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                }
            }
        }
    }
}
