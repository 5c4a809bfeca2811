/*
 * Names the welcome coin dialog, RewardsDialogFragment, WelcomeRewardDialog in this package.
 */
package com.android.now.shortdrama.ui.screens.rewards

typealias WelcomeRewardDialog = RewardsDialogFragment
