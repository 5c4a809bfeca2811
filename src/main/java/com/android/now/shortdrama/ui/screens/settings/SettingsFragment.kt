/*
 * Hosts the settings screen as a ComposeView created in onCreateView, whose content is
 * SettingsContentLambda in mode 0.
 */
package com.android.now.shortdrama.ui.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment

class SettingsFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Inside apply, this is the ComposeView, passed so the lambda can reach its
                // context.
                SettingsContentLambda(this, this@SettingsFragment, 0).invoke()
            }
        }
    }
}
