/*
 * Supplies the activity's default view model factory, so the shared view model is built exactly as
 * the activity would build it; this throws if the fragment is detached.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: MyListFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
