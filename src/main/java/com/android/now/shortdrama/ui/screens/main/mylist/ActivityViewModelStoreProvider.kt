/*
 * Supplies the hosting activity's ViewModelStore, so the view model is shared with the activity.
 * requireActivity throws if the fragment is detached.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: MyListFragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
