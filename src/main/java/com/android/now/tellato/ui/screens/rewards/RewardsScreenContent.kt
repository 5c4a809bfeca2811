package com.android.now.tellato.ui.screens.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.android.now.shortdrama.ui.screens.rewards.RewardsScreen
import theme.AppTheme

/** The rewards activity's content: the rewards screen of its view model in the app theme. */
@Composable
fun RewardsActivity.RewardsScreenContent() {
    AppTheme {
        RewardsScreen(viewModel, Modifier.fillMaxSize().background(Color.Black).safeDrawingPadding())
    }
}
