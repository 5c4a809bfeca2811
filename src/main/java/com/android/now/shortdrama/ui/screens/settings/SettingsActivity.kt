/*
 * Hosts the settings screen. It sets dark system bars with edge-to-edge, then installs a back
 * handler and Compose content that share the activity-scoped SettingsViewModel. Back, Terms of Use
 * and Privacy Policy go through SettingsClickAction; the version row closes the activity.
 */
package com.android.now.shortdrama.ui.screens.settings

import analytics.AnalyticsHub
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelLazy
import base.ActivityAdHost
import theme.AppTheme

class SettingsActivity : ActivityAdHost() {

    private val viewModel: SettingsViewModel by ViewModelLazy(
        SettingsViewModel::class, ViewModelStoreLambda(this), ViewModelFactoryLambda(this), CreationExtrasLambda(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The same dark style is used for both bars, so the status and navigation areas match.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Black.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Black.toArgb())
        )
        super.onCreate(savedInstanceState)
        // The activity is passed as the lifecycle owner, so the dispatcher drops this callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAfterTransition()
            }
        })
        setContent {
            AppTheme(null, false) {
            SettingsScreen(
                onBackClick = SettingsClickAction(this, 0),
                onTermsClick = SettingsClickAction(this, 1),
                onPrivacyClick = SettingsClickAction(this, 2),
                onVersionClick = { finishAfterTransition() },
                viewModel = viewModel
            )
            }
        }
    }

    override fun onResume() {
        // Placing this in onResume sends the event every time the screen returns to the
        // foreground, not only when it is created.
        super.onResume()
        // Reports the page view event
        androidx.compose.ui.input.pointer.p_2.d(AnalyticsHub, "s_EventAgent", "settings_page_view", null)
            .a.zzh("settings_page_view", null)
    }
}
