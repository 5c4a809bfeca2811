/*
 * Supplies the activity's ViewModelStore on demand, scoping ViewModels to that activity.
 */
package com.android.now.shortdrama.ui.screens.settings

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(
    private val activity: SettingsActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
