/*
 * Lazily supplies CreationExtras for the play activity's view models, reading them when invoked
 * rather than at construction.
 */
package com.android.now.shortdrama.ui.screens.drama

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val outerClassInstance: ByteDramaPlayActivity2
) : Function0<CreationExtras> {

    private val extrasProducer: (() -> CreationExtras?)? = null

    // 未提供 extrasProducer 时使用 Activity 默认的 CreationExtras
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return outerClassInstance.defaultViewModelCreationExtras
    }
}
