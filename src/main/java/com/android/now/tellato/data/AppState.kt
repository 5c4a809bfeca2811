package com.android.now.tellato.data

import kotlinx.coroutines.flow.StateFlow

/** App-wide signals: flow is true while a launch recommendation waits to be shown on the home screen. */
object AppState {
    val flow: StateFlow<Boolean> get() = PreferenceStore.rewardShown
}
