/*
 * Supplies creation extras for the activity-scoped view model. extrasProducer is always null, so
 * the activity's default extras are always returned.
 */
package com.android.now.shortdrama.ui.screens.main.mylist

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val fragment: MyListFragment
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
