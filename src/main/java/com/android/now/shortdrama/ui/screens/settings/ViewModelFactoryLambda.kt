/*
 * Returns the activity's default ViewModel factory, read on each call rather than at construction.
 */
package com.android.now.shortdrama.ui.screens.settings

import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(
    private val activity: SettingsActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
