/*
 * Collects a MappedFlow built from AppState.flow and 1, casting each value to Boolean and handing
 * it to a new PreferenceObserver bound to the home view model.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.AppState
import com.android.now.tellato.data.local.preferences.MappedFlow
import kotlinx.coroutines.flow.collect

class CollectPreferenceLambda(private val viewModel: HomeViewModel,) {
    suspend operator fun invoke() {
        MappedFlow(AppState.flow, 1).collect { PreferenceObserver(viewModel)(it as Boolean) }
    }
}
