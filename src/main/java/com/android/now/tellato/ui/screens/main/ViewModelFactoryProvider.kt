/*
 * Hands out the activity's default ViewModelProvider.Factory, read from the activity again on
 * every call.
 */
package com.android.now.tellato.ui.screens.main

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: MainActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
