/*
 * Runs the A/B switch handler with the given context, but only when the enable flag, read through
 * the carousel helper, is true.
 */
package com.android.now.shortdrama.ui.components.drama

import abswitch.AbSwitchHandler
import android.content.Context
import androidx.compose.runtime.State

/**
 * Applies the A/B switch when it is enabled.
 */
private fun applyAbSwitchEffect(
    context: Context,
    enableAbSwitch: State<Boolean>
) {
    if (DramaCarouselComposables.currentFlag(enableAbSwitch)) {
        AbSwitchHandler.applySwitch(AbSwitchHandler.instance, context)
    }
}
