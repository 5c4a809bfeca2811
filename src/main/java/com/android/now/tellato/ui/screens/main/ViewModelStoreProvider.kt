/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels are scoped to this
 * activity.
 */
package com.android.now.tellato.ui.screens.main

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: MainActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
