/*
 * Hands the context to AbSwitchHandler's shared instance, but only while enableAbSwitch currently
 * reads true; otherwise nothing happens.
 */
package com.android.now.tellato.ui.screens.recommend

import abswitch.AbSwitchHandler
import android.content.Context
import androidx.compose.runtime.State

/**
 * AB 开关开启时，交由处理器处理
 */
suspend fun AbSwitchEffect(context: Context, enableAbSwitch: State<Boolean>) {
    if (enableAbSwitch.value) {
        AbSwitchHandler.handle(AbSwitchHandler.instance, context)
    }
}
