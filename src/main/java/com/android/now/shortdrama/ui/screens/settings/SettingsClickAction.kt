/*
 * Handles settings screen taps. Each mode first records a named click event through AnalyticsHub,
 * then either goes back or opens a web page in the activity's context.
 */
package com.android.now.shortdrama.ui.screens.settings

import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.ui.screens.web.SimpleWebActivity
import app.drama.AppServices
import tracking2.AnalyticsHub

// Mode 0 goes back, mode 1 opens the terms of use, any other mode opens the privacy policy.
internal class SettingsClickAction(
    private val activity: SettingsActivity,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The event is sent before navigating, so it is recorded even when going back
                // closes the activity.
                p_2.d(AnalyticsHub.instance, "s_EventAgent", "settings_back_click", null).a.zzh("settings_back_click", null)
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                p_2.d(AnalyticsHub.instance, "s_EventAgent", "settings_terms_click", null).a.zzh("settings_terms_click", null)
                SimpleWebActivity.Companion
                // Same call as the privacy branch; only the event name and page differ.
                AppServices.openWebPage(
                    context = activity,
                    url = "https://videoapp.example/videoapp_terms_of_use.html"
                )
            }

            else -> {
                p_2.d(AnalyticsHub.instance, "s_EventAgent", "settings_policy_click", null).a.zzh("settings_policy_click", null)
                SimpleWebActivity.Companion
                AppServices.openWebPage(
                    context = activity,
                    url = "https://videoapp.example/videoapp_privacy_policy.html"
                )
            }
        }
    }
}
