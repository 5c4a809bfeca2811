package com.android.now.tellato.ui.screens.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The rewards activity's content: the first commit's lowered screen content (theme, scaffold, dialogs). */
@Composable
fun RewardsActivity.RewardsScreenContent() {
    com.android.now.shortdrama.ui.screens.rewards.RewardsScreenContent(this, 0).invoke(currentComposer, 0)
}
