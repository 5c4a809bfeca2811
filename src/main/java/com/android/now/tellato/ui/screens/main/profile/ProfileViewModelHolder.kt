/*
 * Fragment for the profile tab that renders its UI with Compose and logs when its state is saved
 * or restored. The fragment passes itself to the composables, which reach the view model and the
 * activity through it.
 */
package com.android.now.tellato.ui.screens.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.now.tellato.presentation.viewmodel.AutoUnlockViewModel
import com.android.now.tellato.ui.screens.main.home.MessageSupplier
import logging.AnalyticsHub

/**
 * Profile tab: a ComposeView that shows [ProfileComposeContent].
 */
class ProfileViewModelHolder : Fragment() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives a
     * configuration change.
     */
    val viewModel: AutoUnlockViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A ComposeView takes the place of an inflated layout, so the inflater and container are
        // not used.
        val view = ComposeView(requireContext())
        view.setContent {
            // The explicit label passes the fragment rather than the composition scope.
            ProfileComposeContent(this@ProfileViewModelHolder)
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The superclass runs first so the framework's state is saved before the tracking calls.
        super.onSaveInstanceState(outState)
        val logger = AnalyticsHub.logger
        logger.track("s_Short::")
        logger.post(MessageSupplier(12))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The framework restores its view state first, and only then is the restore logged.
        super.onViewStateRestored(savedInstanceState)
        val logger = AnalyticsHub.logger
        logger.track("s_Short::")
        logger.post(MessageSupplier(11))
    }
}
