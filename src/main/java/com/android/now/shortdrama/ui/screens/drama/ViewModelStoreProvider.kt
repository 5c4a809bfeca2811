/*
 * Lazily hands out the play activity's own ViewModelStore, so view models created through it share
 * the activity's lifetime.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val outerClassInstance: ByteDramaPlayActivity2
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return outerClassInstance.viewModelStore
    }
}
