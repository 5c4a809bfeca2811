/*
 * Returns the stored activity's defaultViewModelProviderFactory on every invoke, reading it afresh
 * each time instead of keeping its own copy.
 */
package com.android.now.tellato.ui.screens.rewards

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(activity: RewardsActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
