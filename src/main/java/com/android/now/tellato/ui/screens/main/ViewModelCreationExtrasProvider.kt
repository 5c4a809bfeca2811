/*
 * Supplies CreationExtras for creating ViewModels, preferring the extrasProducer's result and
 * otherwise using the activity's defaults.
 */
package com.android.now.tellato.ui.screens.main

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val activity: MainActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reached when there is no producer or it returned null, so the caller always gets
        // non-null extras.
        return activity.defaultViewModelCreationExtras
    }
}
