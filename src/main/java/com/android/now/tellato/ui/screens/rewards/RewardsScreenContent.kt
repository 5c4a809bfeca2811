package com.android.now.tellato.ui.screens.rewards

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue

/**
 * The rewards activity's content: the lowered screen content (theme, scaffold, dialogs). The view
 * model's message shows as a toast and is cleared, so the same message can show again.
 */
@Composable
fun RewardsActivity.RewardsScreenContent() {
    val message by viewModel.message.collectAsState()
    LaunchedEffect(message) {
        message?.let { Toast.makeText(this@RewardsScreenContent, it, Toast.LENGTH_SHORT).show() }
        viewModel.message.value = null
    }
    com.android.now.shortdrama.ui.screens.rewards.RewardsScreenContent(this, 0).invoke(currentComposer, 0)
}
