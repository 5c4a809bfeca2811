/*
 * Supplies CreationExtras for ViewModel creation. It uses a producer's non-null result if one is
 * set, otherwise the activity's default extras.
 */
package com.android.now.shortdrama.ui.screens.settings

import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(
    private val activity: SettingsActivity,
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val producerResult = extrasProducer?.invoke()
        if (producerResult != null) {
            return producerResult
        }
        return activity.defaultViewModelCreationExtras
    }
}
