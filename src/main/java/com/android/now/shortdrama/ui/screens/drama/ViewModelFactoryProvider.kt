/*
 * Lazily supplies the play activity's default ViewModelProvider.Factory, reading it from the
 * activity each time it is invoked.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val outerClassInstance: ByteDramaPlayActivity2
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return outerClassInstance.defaultViewModelProviderFactory
    }
}
